#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, rewrites
their resources into a form Debian's aapt v1 reads, and runs one aapt call that makes com.telriro.R
(and the libraries' R classes) and target/resources.ap_ for Robolectric.

usage: android_prepare.py <basedir> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PLATFORM_API = 29  # Debian's framework-res.apk
base, target = sys.argv[1], sys.argv[2]


def extract(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(os.path.join(out, ".done"), "w").close()
    return name, out


def copy_classes(name, out, classes_dir):
    stamp = os.path.join(classes_dir, "META-INF", "aar-" + name + ".done")
    if os.path.exists(stamp):
        return
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for info in z.infolist():
                if info.is_dir():
                    continue
                path = info.filename
                # every library's META-INF/x.kotlin_module must survive: rename it per AAR
                if path.startswith("META-INF/") and path.endswith(".kotlin_module"):
                    path = "META-INF/" + name + "-" + os.path.basename(path)
                elif path.startswith("META-INF/"):
                    continue
                dest = os.path.join(classes_dir, path)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with z.open(info) as src, open(dest, "wb") as dst:
                    shutil.copyfileobj(src, dst)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, "w").close()


def framework_attrs():
    cache = os.path.join(target, "framework-attrs.txt")
    if not os.path.exists(cache):
        dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        open(cache, "w").write("\n".join(sorted(set(re.findall(r"android:attr/(\w+)", dump)))))
    return set(open(cache).read().split())


def rewrite_values(text, known):
    """aapt2-era syntax that aapt v1 rejects, and framework attributes newer than its platform."""
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]+\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<dimen\s+name=(\"[^\"]+\")>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r"<item\s+name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)

    def styleable(m):
        seen, lines = set(), []
        for a in re.findall(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", re.sub(r"<!--.*?-->", "", m.group(2), flags=re.S), re.S):
            n = re.search(r'name="([^"]+)"', a).group(1)
            if n in seen or (n.startswith("android:") and n[8:] not in known):
                continue
            seen.add(n)
            if n.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            lines.append(a)
        return m.group(1) + "\n".join(lines) + "</declare-styleable>"
    return re.sub(r"(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def rewrite_res(src, dest, known, macros):
    for path in glob.glob(os.path.join(src, "**", "*"), recursive=True):
        if os.path.isdir(path):
            continue
        rel = os.path.relpath(path, src)
        version = re.search(r"-v(\d+)$", os.path.dirname(rel))
        if version and int(version.group(1)) > PLATFORM_API:
            continue  # newer than the platform aapt links against
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r"<macro\s+name=\"[^\"]+\">[^<]*</macro>\s*", "", text)
        text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            text = rewrite_values(text, known)
        else:
            text = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                          lambda m: m.group(0) if m.group(1) in known else "", text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
        open(out, "w", encoding="utf-8").write(text)


def main():
    main_aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(target, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    for aar in test_aars:
        copy_classes(*extract(aar), test_classes)

    known = framework_attrs()
    res_dirs, packages = [], []
    for aar in main_aars:
        name, out = extract(aar)
        copy_classes(name, out, classes)
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(res) and os.listdir(res):
            macros = {}
            for v in glob.glob(os.path.join(res, "values*", "*.xml")):
                for n, val in re.findall(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", open(v, encoding="utf-8").read()):
                    macros[n] = val.strip()
            dest = os.path.join(target, "aar-res", name)
            if not os.path.exists(dest + ".done"):
                shutil.rmtree(dest, ignore_errors=True)
                rewrite_res(res, dest, known, macros)
                open(dest + ".done", "w").close()
            res_dirs.append(dest)

    # FlowFragment in com.torvebex.navigation reads an unqualified R: it gets one with the same ids
    packages.append("com.torvebex.navigation")
    # the chat view stand-in (stubs/webim/res) reads its layout attributes through its own R
    packages.append("ru.webim.chatview")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(target, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    if os.path.isdir(os.path.join(base, "src", "main", "assets")):
        shutil.copytree(os.path.join(base, "src", "main", "assets"), assets)
    else:
        os.makedirs(assets)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src", "main", "AndroidManifest.xml")]
    if os.path.isdir(os.path.join(base, "src", "main", "res")):
        cmd += ["-S", os.path.join(base, "src", "main", "res")]
    for d in res_dirs + sorted(glob.glob(os.path.join(base, "stubs", "*", "res"))):
        cmd += ["-S", d]
    cmd += ["-A", assets, "-I", FRAMEWORK, "-J", gen,
            "--extra-packages", ":".join(dict.fromkeys(packages)),
            "-F", os.path.join(target, "resources.ap_")]
    result = subprocess.run(cmd)
    if result.returncode == 0:
        alias_dropped_attrs(gen, main_aars, known)
    sys.exit(result.returncode)


def alias_dropped_attrs(gen, aars, known):
    """Library code still reads R.styleable.S_android_X for framework attrs this platform lacks
    (android:lStar): point each such field at the library's own attr S_X, which means the same."""
    dropped = set()
    for aar in aars:
        for v in glob.glob(os.path.join(target, "aar", os.path.basename(aar)[:-4], "res", "values*", "*.xml")):
            dropped |= {n for n in re.findall(r'<attr name="android:(\w+)"', open(v, encoding="utf-8").read())
                        if n not in known}
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        for n in dropped:
            text = re.sub(r"( +)public static (?:final )?int (\w+)_%s\s*=\s*\d+;" % n,
                          lambda m: m.group(0) + "\n%spublic static final int %s_android_%s = %s_%s;"
                          % (m.group(1), m.group(2), n, m.group(2), n), text)
        open(r, "w", encoding="utf-8").write(text)


main()

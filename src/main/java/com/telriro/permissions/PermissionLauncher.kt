/*
 * Queues runtime permission requests from every instance and runs them one at a time through a
 * launcher registered on an ActivityResultRegistry in onCreate. requestPermission appends to a
 * queue held in the companion object, and requestNextPermission takes the head only when no
 * request is in flight, stores its delegate and launches the system prompt. The result callback
 * sorts answers into granted, denied and rationale-needed. Rationale permissions open a confirm
 * dialog whose answer either puts them back at the head of the queue or reports them denied.
 * onCreate has to have run for any launch to happen, since launches go through the launcher it
 * registers.
 */
package com.telriro.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telriro.R
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.core.dialog.GeneralDialogFragment
import com.telriro.ui.core.setUpFragmentResultListener
import com.telriro.util.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PermissionLauncher(
    private val context: Context,
    private val registry: ActivityResultRegistry,
) : DefaultLifecycleObserver {
    /**
     * The mutex, queue and flag live in the companion, so they are shared by every
     * PermissionLauncher instance. The flag marks a request as in flight and stops
     * requestNextPermission from starting another.
     */
    companion object {
        private val mutex = Mutex()
        /**
         * Each entry pairs the permission strings of one request with the delegate that receives
         * their results; index 0 is launched next.
         */
        private val queue = mutableListOf<Pair<Array<String>, PermissionResultDelegate>>()
        private var isPermissionRequestStarted: Boolean = false
    }

    /**
     * Delegates only ever receive GRANTED or DENIED; SHOW_RATIONALE is used only to group refused
     * answers and send them to the dialog.
     */
    enum class PermissionResult {
        DENIED,
        SHOW_RATIONALE,
        GRANTED,
    }

    interface PermissionResultDelegate {
        fun onPermissionResult(results: Map<String, PermissionResult>)
    }

    /**
     * Each entry holds the platform permission name and two string resource ids.
     * showExplanationDialog puts index 0 into the first phrase list and index 1 into the second.
     */
    enum class Permission(
        val permissionName: String,
        val explanationPlaceholders: List<Int>,
    ) {
        CALL_PHONE(
            Manifest.permission.CALL_PHONE,
            listOf(R.string.permission_call_placeholder1, R.string.permission_call_placeholder2),
        ),
        ACCESS_FINE_LOCATION(
            Manifest.permission.ACCESS_FINE_LOCATION,
            listOf(R.string.permission_gps_placeholder1, R.string.permission_gps_placeholder2),
        ),
        ACCESS_COARSE_LOCATION(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            listOf(R.string.permission_gps_placeholder1, R.string.permission_gps_placeholder2),
        ),
        POST_NOTIFICATIONS(
            Manifest.permission.POST_NOTIFICATIONS,
            listOf(R.string.permission_post_notification_placeholder1, R.string.permission_post_notification_placeholder2),
        ),
        READ_EXTERNAL_STORAGE(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        WRITE_EXTERNAL_STORAGE(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        READ_MEDIA_IMAGES(
            Manifest.permission.READ_MEDIA_IMAGES,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        READ_MEDIA_VIDEO(
            Manifest.permission.READ_MEDIA_VIDEO,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        READ_MEDIA_AUDIO(
            Manifest.permission.READ_MEDIA_AUDIO,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        READ_MEDIA_VISUAL_USER_SELECTED(
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            listOf(R.string.permission_storage_placeholder1, R.string.permission_storage_placeholder2),
        ),
        ;

        companion object {
            /**
             * Maps a platform permission string back to its entry and returns null for any string
             * not listed. POST_NOTIFICATIONS matches only from API 33 on, so on older versions it
             * also gives null and drops out of the dialog text.
             */
            fun init(permissionString: String): Permission? =
                when (permissionString) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> ACCESS_FINE_LOCATION
                    Manifest.permission.READ_EXTERNAL_STORAGE -> READ_EXTERNAL_STORAGE
                    Manifest.permission.ACCESS_COARSE_LOCATION -> ACCESS_COARSE_LOCATION
                    Manifest.permission.CALL_PHONE -> CALL_PHONE
                    Manifest.permission.READ_MEDIA_IMAGES -> READ_MEDIA_IMAGES
                    Manifest.permission.READ_MEDIA_AUDIO -> READ_MEDIA_AUDIO
                    Manifest.permission.READ_MEDIA_VIDEO -> READ_MEDIA_VIDEO
                    Manifest.permission.WRITE_EXTERNAL_STORAGE -> WRITE_EXTERNAL_STORAGE
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> READ_MEDIA_VISUAL_USER_SELECTED
                    else -> {
                        // Notification permission only exists from Android 13 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            when (permissionString) {
                                Manifest.permission.POST_NOTIFICATIONS -> POST_NOTIFICATIONS
                                else -> null
                            }
                        } else {
                            null
                        }
                    }
                }
        }
    }

    /**
     * Delegate of the request now in flight. It is set just before each launch and read by the
     * result callback and by both dialog outcomes.
     */
    private var currentHandler: PermissionResultDelegate? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The register key includes the owner's toString, so each owner gets its own key. The
        // callback receives a map from permission to a granted flag.
        permissionLauncher =
            registry.register(
                "Permissions_$owner",
                owner,
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { result ->
                val activity = context as? Activity
                // Example: {CALL_PHONE=true, ACCESS_FINE_LOCATION=false} gives successful
                // [CALL_PHONE] and raw [ACCESS_FINE_LOCATION], so allResults starts as
                // {CALL_PHONE=GRANTED}.
                val successfulPermissions =
                    result
                        .filter { it.value }
                        .keys
                        .toList()
                val permissionsRaw = result.filter { !it.value }.keys.toList()
                val allResults =
                    successfulPermissions.associateWithTo(mutableMapOf<String, PermissionResult>()) { PermissionResult.GRANTED }

                // Refused permissions are grouped by whether the system would show a rationale.
                // Without an Activity context, every refusal counts as DENIED.
                val permissions =
                    permissionsRaw.groupBy { permission ->
                        if (activity != null) {
                            when {
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                                    PermissionResult.SHOW_RATIONALE
                                else -> PermissionResult.DENIED
                            }
                        } else {
                            PermissionResult.DENIED
                        }
                    }

                if (permissions.isNotEmpty()) {
                    permissions[PermissionResult.DENIED]?.let { denied ->
                        allResults.putAll(denied.associateWithTo(mutableMapOf()) { PermissionResult.DENIED })
                    }

                    // Rationale permissions are never added to allResults; the delegate hears
                    // about them later, and only through the dialog outcome.
                    permissions[PermissionResult.SHOW_RATIONALE]?.let { showRationale ->
                        showExplanationDialog(context, showRationale)
                    }
                }

                // While a rationale dialog is open, the flag stays set until the dialog's answer.
                // Otherwise it is cleared before the handler runs, so the handler can enqueue a
                // new request and have it start.
                val awaitingRationale =
                    !permissions[PermissionResult.SHOW_RATIONALE].isNullOrEmpty() && context is OnFragmentResultListener
                if (!awaitingRationale) {
                    isPermissionRequestStarted = false
                }
                // The delegate is called even when allResults is empty, for example when every
                // refused permission needs a rationale.
                currentHandler?.onPermissionResult(allResults)
                if (!awaitingRationale) {
                    requestNextPermission()
                }
            }
    }

    /**
     * Drops the delegate so later callbacks have no one to report to. The shared queue and flag
     * are left as they are.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onStop(owner)
        this.currentHandler = null
    }

    /**
     * Blocks the calling thread until the mutex is taken, appends the request at the tail, then
     * tries to start it. If another request is in flight, the new one waits in the queue.
     */
    fun requestPermission(
        permission: Array<String>,
        handler: PermissionResultDelegate,
    ) {
        runBlocking {
            mutex.withLock {
                queue.add(permission to handler)
            }
        }
        requestNextPermission()
    }

    fun requestNextPermission() {
        var permission: Array<String>? = null
        var handler: PermissionResultDelegate? = null
        runBlocking {
            mutex.withLock {
                // The flag is set inside the same lock that removes the head, so two concurrent
                // callers cannot both take a request.
                if (queue.isNotEmpty() && !isPermissionRequestStarted) {
                    isPermissionRequestStarted = true
                    val nextRequest = queue.removeAt(0)
                    permission = nextRequest.first
                    handler = nextRequest.second
                }
            }
        }
        // The launch happens outside the lock. With an empty queue or a request already started,
        // nothing is launched.
        if (permission != null) {
            this.currentHandler = handler
            permissionLauncher?.launch(permission!!)
        }
    }

    /**
     * Builds a single message covering all rationale permissions. It is shown only when the
     * context is an OnFragmentResultListener.
     */
    private fun showExplanationDialog(
        context: Context?,
        permissionsRaw: List<String>,
    ) {
        if (context != null) {
            // Strings with no Permission entry are left out of the text and the tag, but
            // permissionsRaw still holds them for the requeue or the denial.
            val permissions = permissionsRaw.mapNotNull { Permission.init(it) }
            val firstStatements = mutableListOf<String>()
            val secondStatements = mutableListOf<String>()
            permissions.forEach {
                val explanationPlaceholder1 = it.explanationPlaceholders.getOrNull(0)
                val explanationPlaceholder2 = it.explanationPlaceholders.getOrNull(1)

                if (explanationPlaceholder1 != null && explanationPlaceholder2 != null) {
                    val statement1 = context.getString(explanationPlaceholder1)
                    val statement2 = context.getString(explanationPlaceholder2)
                    // Repeated phrases are skipped. READ_MEDIA_IMAGES and READ_MEDIA_VIDEO share
                    // the storage resource ids, so together they add each phrase only once.
                    if (!firstStatements.contains(statement1)) {
                        firstStatements.add(statement1)
                    }
                    if (!secondStatements.contains(statement2)) {
                        secondStatements.add(statement2)
                    }
                }
            }
            // A tag such as
            // "android.permission.ACCESS_FINE_LOCATION|android.permission.ACCESS_COARSE_LOCATION"
            // keys both the dialog and its result listener, so the two strings must stay
            // identical.
            val permissionTag = permissions.joinToString("|") { it.permissionName }
            // The common resource is a format string that takes two arguments: the comma-joined
            // first phrases and the comma-joined second phrases.
            val message =
                String.format(
                    context.getString(R.string.permission_common_placeholder),
                    firstStatements.joinToString(","),
                    secondStatements.joinToString(","),
                )

            (context as? OnFragmentResultListener)?.let { listener ->
                PermissionDialog.showDialogForResult(
                    "request_permission_$permissionTag",
                    R.layout.dialog_app_general,
                    listener,
                    message,
                    listOf(
                        GeneralDialogFragment.DialogAction(
                            context.getString(R.string.dialog_cancel),
                            GeneralDialogFragment.DialogAction.ButtonRole.NEGATIVE,
                        ),
                        GeneralDialogFragment.DialogAction(
                            context.getString(R.string.dialog_confirm),
                            GeneralDialogFragment.DialogAction.ButtonRole.POSITIVE,
                        ),
                    ),
                )

                // Only Ok and Cancel are handled; any other result leaves the flag and queue as
                // they are.
                listener.setUpFragmentResultListener("request_permission_$permissionTag") { result, _ ->
                    if (result == FragmentResult.Ok) {
                        Logger.d(message = "Request permission one more time")
                        // Put the rationale permissions back at the head of the queue for the same handler
                        runBlocking {
                            mutex.withLock {
                                // Puts the rationale permissions back at index 0 with the
                                // in-flight delegate and clears the flag. The
                                // requestNextPermission call below then relaunches them ahead of
                                // anything queued in the meantime.
                                this@PermissionLauncher.currentHandler?.let { currentHandler ->
                                    queue.add(0, permissionsRaw.toTypedArray() to currentHandler)
                                    isPermissionRequestStarted = false
                                }
                            }
                        }
                        requestNextPermission()
                    } else if (result == FragmentResult.Cancel) {
                        Logger.d(message = "Request was denied")
                        // Reports every rationale permission as DENIED to the in-flight delegate.
                        // That delegate thus gets a second callback after the earlier one from the
                        // launcher.
                        val dummyPermission =
                            permissionsRaw.toList().associateWithTo(mutableMapOf()) {
                                PermissionResult.DENIED
                            }
                        currentHandler?.onPermissionResult(dummyPermission)
                        // The flag is cleared only after the delegate has run, and then the next
                        // queued request is started.
                        runBlocking {
                            mutex.withLock {
                                isPermissionRequestStarted = false
                            }
                        }
                        requestNextPermission()
                    }
                }
            }
        }
    }
}

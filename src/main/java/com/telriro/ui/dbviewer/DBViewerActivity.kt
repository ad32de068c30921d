package com.telriro.ui.dbviewer

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.telriro.db.SakuraDatabase
import com.telriro.extensions.toPx
import com.telriro.util.Dispatching
import com.telriro.util.Logger

/**
 * Debug screen: every table of the app database with its rows, one line per row and the column
 * names first, in plain views built in code.
 */
class DBViewerActivity : AppCompatActivity() {

    companion object {
        private const val LOG_TAG = "DBViewerActivity"

        fun newInstance(context: Context) {
            context.startActivity(Intent(context, DBViewerActivity::class.java))
        }
    }

    private var tablesContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val padding = 16f.toPx(this)
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        tablesContainer = container
        setContentView(ScrollView(this).apply { addView(container) })

        // The database is read off the main thread; the views are filled on the main thread.
        val context = applicationContext
        Dispatching.globalAsync {
            val tables = try {
                readTables(context)
            } catch (e: Exception) {
                Logger.e(LOG_TAG, "reading the database failed", e)
                emptyList()
            }
            Dispatching.mainAsync { showTables(tables) }
        }
    }

    override fun onDestroy() {
        tablesContainer = null
        super.onDestroy()
    }

    /**
     * Each table as its name and its lines: the column names, then one line per row.
     */
    private fun readTables(context: Context): List<Pair<String, List<String>>> {
        val db = SakuraDatabase.instance(context).openHelper.readableDatabase
        val names = mutableListOf<String>()
        db.query("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name", arrayOf("table")).use { cursor ->
            while (cursor.moveToNext()) names.add(cursor.getString(0))
        }
        return names.map { name ->
            val lines = mutableListOf<String>()
            // A table name cannot be a bound parameter; the names come from sqlite_master.
            db.query("SELECT * FROM \"${name.replace("\"", "\"\"")}\"").use { cursor ->
                lines.add(cursor.columnNames.joinToString(" | "))
                while (cursor.moveToNext()) {
                    lines.add((0 until cursor.columnCount).joinToString(" | ") { index ->
                        if (cursor.getType(index) == android.database.Cursor.FIELD_TYPE_BLOB) "<blob>"
                        else cursor.getString(index) ?: "null"
                    })
                }
            }
            name to lines
        }
    }

    private fun showTables(tables: List<Pair<String, List<String>>>) {
        val container = tablesContainer ?: return
        tables.forEach { (name, lines) ->
            container.addView(TextView(this).apply {
                text = "$name (${lines.size - 1})"
                setTypeface(typeface, Typeface.BOLD)
                setPadding(0, 16f.toPx(context), 0, 4f.toPx(context))
            })
            container.addView(HorizontalScrollView(this).apply {
                addView(TextView(context).apply {
                    text = lines.joinToString("\n")
                    typeface = Typeface.MONOSPACE
                    textSize = 12f
                })
            })
        }
    }
}

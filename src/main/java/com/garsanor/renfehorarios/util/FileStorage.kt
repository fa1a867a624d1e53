package com.garsanor.renfehorarios.util

import android.content.Context
import com.garsanor.renfehorarios.persistence.GarsanorTrenesAplication

/**
 * Lectura y escritura de ficheros en el almacenamiento interno de la app.
 */
object FileStorage {

    @JvmStatic
    fun readFile(fileType: FileType): String? {
        val context = GarsanorTrenesAplication.getInstance().applicationContext
        // Returns null when the file is missing or unreadable, so callers cannot tell the two
        // cases apart.
        return try {
            context.openFileInput(fileType.fileName).bufferedReader().use { it.readText() }
        } catch (_: Exception) {
            null
        }
    }

    @JvmStatic
    fun writeFile(fileType: FileType, data: String) {
        val context = GarsanorTrenesAplication.getInstance().applicationContext
        try {
            // MODE_PRIVATE replaces earlier content. Text is written as UTF-8, which readText also
            // uses by default.
            context.openFileOutput(fileType.fileName, Context.MODE_PRIVATE)?.use { stream ->
                stream.write(data.toByteArray())
            }
        } catch (_: Exception) {
            // los errores de E/S se ignoran
        }
    }
}

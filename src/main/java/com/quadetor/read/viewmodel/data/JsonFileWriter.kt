/*
 * Converts any object to pretty-printed JSON with Gson, writes it to a file, and returns the
 * file's absolute path, or null if that fails.
 */
package com.quadetor.read.viewmodel.data

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class JsonFileWriter {

    fun <T> writeDataToJson(context: Context, data: T, fileName: String): String? {
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonString = gson.toJson(data)

        // Android 13 and later use the app's external files directory, or internal storage if that
        // is null; older versions use public DCIM when external storage is mounted.
        val outputDir: File? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            } else {
                context.filesDir
            }
        }

        // A missing directory is created first; if creation fails, no file is opened.
        if (!outputDir!!.exists() && !outputDir.mkdirs()) {
            Log.e("JsonFileWriter", "Failed to create directory")
            Log.e("JsonFileWriter", "Failed to get output file")
            return null
        }

        val outputFile = File(outputDir, fileName)

        return try {
            // Overwrites any existing file of this name; use closes the stream even if the write
            // throws.
            FileOutputStream(outputFile).use { fos ->
                fos.write(jsonString.toByteArray())
            }
            Log.d("JsonFileWriter", "Data written to ${outputFile.absolutePath}")
            outputFile.absolutePath
        } catch (e: IOException) {
            Log.e("JsonFileWriter", "Error writing data to file", e)
            null
        }
    }
}

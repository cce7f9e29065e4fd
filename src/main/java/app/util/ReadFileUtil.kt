/*
 * Reads text assets through the application context. getJsonDataFromAsset loads json/<name>.json
 * and returns null on IOException. getRegulationDataFromAsset picks regulation/<lang>.html using
 * the language LocaleHelper derives from the locale, and returns a fixed message on failure.
 */
package app.util

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import java.io.BufferedReader
import java.io.IOException
import java.util.Locale

object ReadFileUtil {
    const val TAG = "ReadFileUtil"

    fun getJsonDataFromAsset(fileName: String): String? {
        try {
            val inputStream = FormulaFantasyApplication.applicationContext().assets.open("json/${fileName}.json")
            // The return inside the inline use lambda returns from the function after the reader
            // is closed.
            BufferedReader(inputStream.reader()).use { bufferedReader -> return bufferedReader.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
    }

    fun getRegulationDataFromAsset(locale: Locale): String {
        val regulationFileName = LocaleHelper.getGenericLang(locale)

        return try {
            val inputStream = FormulaFantasyApplication.applicationContext().assets.open("regulation/$regulationFileName.html")
            // Reads the whole file into one string and closes the reader through use.
            BufferedReader(inputStream.reader()).use { bufferedReader -> bufferedReader.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            "Error to load the Regulation."
        }
    }
}

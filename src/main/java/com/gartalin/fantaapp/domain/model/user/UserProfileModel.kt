package com.gartalin.fantaapp.domain.model.user

import android.graphics.Color
import kotlin.random.Random

/**
 * Avatar colors are ARGB ints; a null color is stored in the API string as "#".
 */
data class UserProfileModel(
    var isMale: Boolean = true, // 0 = femenino, 1 = masculino
    var headType: Int = 1,
    var skinColor: Int? = null,
    var hairColor: Int? = null,
    var bodyColor: Int? = null,
    var armColor: Int? = null,
    var arm2Color: Int? = null,
    var decorationColor: Int? = null,
    var visieraColor: Int? = null,
    var backgroundColor: Int? = null
) {
    companion object {
        // Colores predeterminados
        private val DEFAULT_SKIN = Color.parseColor("#FFC099") // Piel predeterminada (más clara)
        private val DEFAULT_HAIR = Color.parseColor("#8B4513") // Cabello predeterminado (marrón)
        private val DEFAULT_BODY = Color.WHITE // Cuerpo predeterminado (blanco)
        private val DEFAULT_ARM = Color.parseColor("#FF6B35") // Brazos predeterminados
        private val DEFAULT_ARM_2 = Color.parseColor("#FF4500") // Segundos brazos predeterminados (naranja oscuro)
        private val DEFAULT_DECORATION = Color.parseColor("#FFD700") // Decoración predeterminada (dorado)
        private val DEFAULT_VISIERA = Color.parseColor("#4169E1") // Visera predeterminada (azul)
        private val DEFAULT_BACKGROUND = Color.parseColor("#87CEEB") // Fondo predeterminado (azul cielo)

        /**
         * Genera un perfil aleatorio con colores aleatorios
         * @param isMale Si es true, genera un perfil masculino; si es null, se elige al azar
         * @param headType Tipo de cabeza
         */
        fun random(isMale: Boolean? = null, headType: Int = 1): UserProfileModel {
            // An explicit gender is kept; only null is replaced by a coin flip.
            val actualGender = isMale ?: Random.nextBoolean()

            return UserProfileModel(
                isMale = actualGender,
                headType = headType,
                skinColor = randomColor(),
                hairColor = randomColor(),
                bodyColor = randomColor(),
                armColor = randomColor(),
                arm2Color = randomColor(),
                decorationColor = randomColor(),
                visieraColor = randomColor(),
                backgroundColor = randomColor()
            )
        }

        // Generar un color RGB aleatorio
        private fun randomColor(): Int {
            // Bound 256 is exclusive, so each channel covers 0..255; Color.rgb makes the result
            // fully opaque.
            val r = Random.nextInt(256)
            val g = Random.nextInt(256)
            val b = Random.nextInt(256)
            return Color.rgb(r, g, b)
        }

        /**
         * Convierte un color int a string RGB sin transparencia (#RRGGBB)
         */
        private fun Int.toHex(): String {
            // Masking drops the alpha byte and %06X pads to six digits, e.g. 0xFF0000FF becomes
            // "#0000FF".
            return String.format("#%06X", 0xFFFFFF and this)
        }

        /**
         * Devuelve un UserProfileModel con los colores predeterminados
         */
        fun default(): UserProfileModel {
            // Same values fromString uses when the input has fewer than ten fields.
            return UserProfileModel(
                isMale = true,
                headType = 1,
                skinColor = DEFAULT_SKIN,
                hairColor = DEFAULT_HAIR,
                bodyColor = DEFAULT_BODY,
                armColor = DEFAULT_ARM,
                arm2Color = DEFAULT_ARM_2,
                decorationColor = DEFAULT_DECORATION,
                visieraColor = DEFAULT_VISIERA,
                backgroundColor = DEFAULT_BACKGROUND
            )
        }

        /**
         * Parsea un color string a Int, retornando null si está vacío, es "#" o es inválido
         */
        private fun String.parseColor(): Int? {
            return try {
                when {
                    // "#" is what toApiString writes for a null color, so it round-trips back to
                    // null instead of reaching Color.parseColor.
                    this.isEmpty() || this == "#" -> null
                    else -> Color.parseColor(this)
                }
            } catch (e: Exception) {
                // Color.parseColor throws on unknown formats; any failure leaves this color null
                // rather than falling back to a default.
                null
            }
        }

        /**
         * Convierte un string de la API a UserProfileModel
         * Formato esperado: "{sexo}|{tipo_cabeza}|{skinColor}|{hairColor}|{bodyColor}|{armColor}|{arm2Color}|{decorationColor}|{visieraColor}|{backgroundColor}"
         * Si faltan campos, se usan los valores predeterminados; los colores inválidos quedan como null
         */
        fun fromString(colors: String): UserProfileModel {
            // An empty string splits into one element and gets the defaults; fields after the
            // tenth are ignored.
            val parts = colors.split("|")

            // Validar formato: "{sexo}|{tipo_cabeza}|{skinColor}|{hairColor}|{bodyColor}|{armColor}|{arm2Color}|{decorationColor}|{visieraColor}|{backgroundColor}"
            // Esperamos al menos 10 campos
            if (parts.size >= 10) {
                // Only the exact text "1" means male; "0", blank or anything else gives false.
                val sexoValue = parts[0] == "1"
                // A missing or non-numeric head type falls back to 1.
                val tipoCabezaValue = parts[1].toIntOrNull() ?: 1

                // Parsear colores, si fallan o son inválidos, quedan como null
                val skinColorValue = parts[2].parseColor()
                val hairColorValue = parts[3].parseColor()
                val bodyColorValue = parts[4].parseColor()
                val armColorValue = parts[5].parseColor()
                val arm2ColorValue = parts[6].parseColor()
                val decorationColorValue = parts[7].parseColor()
                val visieraColorValue = parts[8].parseColor()
                val backgroundColorValue = parts[9].parseColor()

                return UserProfileModel(
                    isMale = sexoValue,
                    headType = tipoCabezaValue,
                    skinColor = skinColorValue,
                    hairColor = hairColorValue,
                    bodyColor = bodyColorValue,
                    armColor = armColorValue,
                    arm2Color = arm2ColorValue,
                    decorationColor = decorationColorValue,
                    visieraColor = visieraColorValue,
                    backgroundColor = backgroundColorValue
                )
            } else {
                // Si el formato no es válido, retornar perfil con valores predeterminados
                return UserProfileModel(
                    isMale = true,
                    headType = 1,
                    skinColor = DEFAULT_SKIN,
                    hairColor = DEFAULT_HAIR,
                    bodyColor = DEFAULT_BODY,
                    armColor = DEFAULT_ARM,
                    arm2Color = DEFAULT_ARM_2,
                    decorationColor = DEFAULT_DECORATION,
                    visieraColor = DEFAULT_VISIERA,
                    backgroundColor = DEFAULT_BACKGROUND
                )
            }
        }
    }

    /**
     * Convierte un color int a string RGB sin transparencia (#RRGGBB)
     */
    private fun Int.toHex(): String {
        // Alpha is discarded, so a translucent color comes back opaque after fromString; e.g.
        // 0x80FFD700 is written as "#FFD700".
        return String.format("#%06X", 0xFFFFFF and this)
    }

    /**
     * Convierte el UserProfileModel a un string para guardar en la API
     * Formato: "{sexo}|{tipo_cabeza}|{skinColor}|{hairColor}|{bodyColor}|{armColor}|{arm2Color}|{decorationColor}|{visieraColor}|{backgroundColor}"
     * Cada valor se convierte a string:
     * - sexo: "1" para masculino, "0" para femenino
     * - tipo_cabeza: número entero
     * - colores: valor hexadecimal sin transparencia (#RRGGBB) o "#" si es null
     */
    fun toApiString(): String {
        // Field order must match the indexes read in fromString; ten fields joined by "|".
        val sexoValue = if (isMale) "1" else "0"
        val tipoCabezaValue = headType

        // Convertir colores a string RGB sin transparencia o "#" si es null
        val skinColorValue = skinColor?.toHex() ?: "#"
        val hairColorValue = hairColor?.toHex() ?: "#"
        val bodyColorValue = bodyColor?.toHex() ?: "#"
        val armColorValue = armColor?.toHex() ?: "#"
        val arm2ColorValue = arm2Color?.toHex() ?: "#"
        val decorationColorValue = decorationColor?.toHex() ?: "#"
        val visieraColorValue = visieraColor?.toHex() ?: "#"
        val backgroundColorValue = backgroundColor?.toHex() ?: "#"

        // No value can contain "|" because colors are "#RRGGBB" or "#", so splitting restores the
        // same ten fields.
        return listOf(
            sexoValue,
            tipoCabezaValue.toString(),
            skinColorValue,
            hairColorValue,
            bodyColorValue,
            armColorValue,
            arm2ColorValue,
            decorationColorValue,
            visieraColorValue,
            backgroundColorValue
        ).joinToString("|")
    }

    /**
     * Builds a gray version with the opposite gender and the same headType; none of this profile's
     * colors are kept.
     */
    fun unselected(): UserProfileModel {

        return UserProfileModel(
            isMale = !isMale,
            headType = headType,
            skinColor = Color.LTGRAY,
            hairColor = Color.GRAY,
            bodyColor = Color.LTGRAY,
            armColor = Color.LTGRAY,
            arm2Color = Color.parseColor("#888888"),
            decorationColor = Color.DKGRAY,
            visieraColor = Color.DKGRAY,
            backgroundColor = Color.WHITE,
        )
    }
}

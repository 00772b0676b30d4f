/*
 * Converts lengths between millimetres and inches and pressures between pascals and kPa, bar or
 * psi, and writes inch values as mixed fractions. Millimetre input goes through mmToInch and then
 * decimalsToFraction, while getDeepString picks the output format from a unit code. Conversions
 * that return Float are rounded through CommonUtil.formatFloat, while those back to pascals
 * truncate to Int.
 */
package com.tordelix.ismartttm600.utils

import kotlin.math.abs
import kotlin.math.roundToInt

object UnitTranslationUtil {
    /**
     * Halves both values while both are even, so only factors of two are removed, e.g. (64, 48) →
     * (32, 24) → … → (4, 3); returns [denominator, numerator].
     */
    fun formatDenominatorAndNumerator(denominator: Int ,numerator: Int)  : IntArray{
        if (denominator % 2 == 0 && numerator % 2 == 0 ){
            val newDen = denominator / 2
            val newNum = numerator / 2
            return formatDenominatorAndNumerator(newDen,newNum)
        }
        return intArrayOf(denominator,numerator)
    }

    fun decimalsToFraction(data: Float, den: Int = 64 , autoReduction : Boolean = false): String {
        var integer = data.toInt()
        // Float remainder keeps the sign of data, so negative input gives a negative numerator;
        // 2.3 inches at 64 gives 0.3 × 64 = 19.2, rounded to 19.
        var numerator = ((data % 1.0f) * den).roundToInt()
        var denominator = den
        // Rounding can reach a whole unit, as with 0.995 × 64 ≈ 64 (−64 for −0.995), so carry it
        // into the integer part.
        if (abs(numerator) == denominator){
            integer += numerator / denominator
            numerator = 0
        }
        // Whole values print as the integer alone, e.g. 3.0 → "3".
        if (numerator == 0) return "$integer ".replace( " " , "").ifEmpty { "0" }
        if (autoReduction){
            val newDenominatorAndNumerator = formatDenominatorAndNumerator(denominator , numerator)
            denominator = newDenominatorAndNumerator[0]
            numerator = newDenominatorAndNumerator[1]
        }
        // The sign stays only on the integer part: −1.5 gives "-1 32/64", but −0.5 keeps it on the
        // numerator as "-32/64".
        if (integer < 0 && numerator < 0) numerator = abs(numerator)
        return "${if (integer == 0) "" else "$integer "}$numerator/$denominator"
    }

    fun mmToInchFraction(data: Float, den: Int = 64, autoReduction: Boolean = false): String {
        val inch = mmToInch(data)
        return decimalsToFraction(inch, den, autoReduction)
    }

    fun inchToInchFraction(data: Float, den: Int = 64 , autoReduction : Boolean = false): String {
        return decimalsToFraction(data, den , autoReduction)
    }

    fun mmToInch(data: Float): Float {
        return CommonUtil.formatFloat((data / 25.4f), 10)
    }

    fun inchToMm(data : Float) : Float{
        return CommonUtil.formatFloat((data * 25.4f), 10)
    }

    fun paToKpa(data: Int): Float {
        return CommonUtil.formatFloat(data / 1000.0f, 10)
    }

    fun paToBar(data: Int): Float{
        return CommonUtil.formatFloat(data / 100000.0f, 10)
    }

    fun paToPoundSquareInch(data: Int) : Float {
        return CommonUtil.formatFloat(data*0.00014503775f , 10)
    }

    fun getDeepString(unit: Int , deep: Float): String{
        return when (unit){
            // inch, 1/64 fractions
            1 -> {
                mmToInchFraction(deep)
            }
            // inch, 1/32 fractions
            2 -> {
                mmToInchFraction(deep , 32)
            }
            // inch, 1/16 fractions
            3 -> {
                mmToInchFraction(deep , 16)
            }
            // inch, decimal
            4 -> {
                CommonUtil.formatFloatString(mmToInch(deep) , 3)
            }
            else -> CommonUtil.formatFloatString(deep , 1)
        }
    }

    /**
     * toInt truncates toward zero, so 1.2345 kPa gives 1234 Pa.
     */
    fun barToPa(data: Float): Int{
        return  (data * 100000).toInt()
    }

    fun kpaToPa(data: Float) : Int{
        return  (data * 1000).toInt()
    }

    fun poundSquareInchToPa(data: Float): Int{
        return (data / 0.00014503775f ).toInt()
    }
}

package com.selriria.ktest.string

import com.selriria.ktest.BaseTask
import com.selriria.ktest.MainFunctions
import com.selriria.ktest.SubFunctions

val FunctionNames = mutableMapOf(
    MainFunctions.SQUARE_ROOT to "квадратний корень",
    MainFunctions.CUBIC_ROOT to "кубічний корень",
    MainFunctions.COS to "косінус",
    MainFunctions.TAN to "тангенс",
    MainFunctions.SIN to "сінус",
)

/**
 * Values missing from FunctionNames, such as TANH and LN, fall back to the enum constant name.
 */
fun MainFunctions.getString() : String = FunctionNames[this] ?: this.toString()

val SubFunctionNames = mutableMapOf(
    SubFunctions.SUM to "сумми",
    SubFunctions.SQSUM to "сумми квадратів",
    SubFunctions.MIN to "мінімального з",
    SubFunctions.MAX to "максимального з",
    SubFunctions.SUM_ABS to "сумми модулів",
    SubFunctions.MIN_ABS to "мінімального по модулю з",
    SubFunctions.MAX_ABS to "максимального по модулю з",
    SubFunctions.MULT to "перемноження",
)

fun SubFunctions.getString() = SubFunctionNames[this] ?: this.toString()

/**
 * Builds "vnp_0vpostfix separator vnp_1vpostfix ..." for indices 0..cnt inclusive.
 */
fun separateListStr(cnt:Int, vnp:String, separator:String, vpostfix:String="") = buildString {
    var first = true
    // The range is inclusive, so cnt=2, vnp="x" and separator "+" give "x_0 + x_1 + x_2". A
    // negative cnt gives an empty string.
    for (n in 0..cnt) {
        if (!first)
            append(" $separator ")
        else
            first = false

        append("${vnp}_$n$vpostfix")
    }
}

fun BaseTask<*>.prepareLatexDescription(vnp:String) = mainFnc.getLaTeXString(
    when (secondFnc) {
        SubFunctions.SUM -> separateListStr(cnt, vnp, "+")
        SubFunctions.SQSUM -> separateListStr(cnt, vnp, "+", "^2")
        SubFunctions.CBSUM -> separateListStr(cnt, vnp, "+", "^3")
        SubFunctions.MIN -> "\\min(${separateListStr(cnt, vnp, ",")})"
        SubFunctions.MAX -> "\\max(${separateListStr(cnt, vnp, ",")})"
        // Each absolute-value term is wrapped in its own $$|...|$$ pair through the name prefix
        // and postfix.
        SubFunctions.SUM_ABS -> separateListStr(cnt, "\$\$|$vnp", "+", "|\$\$")
        SubFunctions.MIN_ABS -> "\\min(${separateListStr(cnt, "\$\$|$vnp", ",", "|\$\$")})"
        SubFunctions.MAX_ABS -> "\\max(${separateListStr(cnt, "\$\$|$vnp", ",", "|\$\$")})"
        SubFunctions.MULT -> separateListStr(cnt, vnp, "*")
        else -> throw IllegalStateException("Not supported $secondFnc")
    }
)

/**
 * There is no else branch, so adding a MainFunctions value fails compilation until it gets a case
 * here.
 */
fun MainFunctions.getLaTeXString(inner: String) = when(this) {
    MainFunctions.SQUARE_ROOT -> "\\sqrt{$inner}"
    MainFunctions.CUBIC_ROOT -> "\\sqrt[3]{$inner}"
    MainFunctions.COS -> "\\cos($inner)"
    MainFunctions.TAN -> "\\tan($inner)"
    MainFunctions.SIN -> "\\sin($inner)"
    MainFunctions.TANH -> "\\tanh($inner)"
    MainFunctions.LN -> "\\ln($inner)"
}

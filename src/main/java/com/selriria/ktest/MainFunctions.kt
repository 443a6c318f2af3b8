package com.selriria.ktest

/**
 * This is the main function of a BaseTask, held in its mainFnc field.
 */
enum class MainFunctions {
    SQUARE_ROOT,    //sqrt(x)
    CUBIC_ROOT,     //cbrt(x)
    COS,            //cos(x)
    TAN,            //tan(x)
    SIN,            //sin(x)
    TANH,           //tanh(x)
    LN              //ln(x)
}

import com.selriria.ktest.TaskValidationResults
import com.selriria.ktest.compose.startTestUi
import com.selriria.ktest.domain.usecases.GenerateL2TaskUseCase
import com.selriria.ktest.domain.usecases.ValidateL2DoubleTaskUseCase
import com.selriria.ktest.domain.usecases.ValidateL2IntTaskUseCase
import com.selriria.ktest.domain.usecases.ValidateL2StrTaskUseCase
import com.selriria.ktest.library.BuildConfig

import kotlin.concurrent.thread

/**
 * Returns the student's surname; the task is made from it. While it is empty, the window only asks
 * to edit this function.
 */
fun seed(): String = ""

/**
 * Checks iCalculate, dCalculate and strCalculate, written in this file, against the task of the
 * seed and prints each result to the console.
 */
fun checkFunctions(seed: String) {
    val task = GenerateL2TaskUseCase()(seed)
    val checks = listOf(
        "iCalculate" to ValidateL2IntTaskUseCase(),
        "dCalculate" to ValidateL2DoubleTaskUseCase(),
        "strCalculate" to ValidateL2StrTaskUseCase()
    )
    for ((name, validate) in checks) {
        val text = try {
            when (val result = validate(task, seed)) {
                TaskValidationResults.Success -> "$name(): перевірка пройдена успішно"
                is TaskValidationResults.Fail -> "$name(): ${result.description}"
                is TaskValidationResults.WrongResult ->
                    "$name(): ${result.description}\nОчікувалось ${result.expected}, отримано ${result.actual}"
            }
        } catch (e: Exception) {
            "$name(): помилка перевірки: ${e.message}"
        }
        println(text)
    }
}

fun main() {
    val seed = seed()
    // The checks run beside the window, which opens whatever they give.
    if (seed.isNotEmpty()) thread { checkFunctions(seed) }
    startTestUi(seed, BuildConfig.LAB_NUMBER)
}

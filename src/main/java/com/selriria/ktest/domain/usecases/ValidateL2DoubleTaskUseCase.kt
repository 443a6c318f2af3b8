/*
 * Checks a submitted dCalculate against CalculateL2TaskUseCase by calling it through the Kotlin
 * script engine with generated argument sets. Two lists are built in step: taskArgs holds the
 * argument text for each call, and args holds the same values as numbers. The first mismatch or
 * failed call ends the run with the assignment text attached, and Success is returned only when
 * every set agrees.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.TaskL2
import com.selriria.ktest.TaskValidationResults
import javax.script.ScriptEngineManager
import kotlin.math.abs
import kotlin.random.Random

class ValidateL2DoubleTaskUseCase : ValidateL2UseCase {

    override operator fun invoke(task: TaskL2, seed: String): TaskValidationResults {
        val calculateL2TaskUseCase = CalculateL2TaskUseCase()
        val prepareL2StringDescriptionUseCase = PrepareL2StringDescriptionUseCase()

        val floatTask = task.doubleTask
        val engine = ScriptEngineManager().getEngineByExtension("kts")

        // The leading empty string is the defaults-only call, and it pairs with the unchanged
        // defaults added below when i is -1.
        val taskArgs = mutableListOf("")
        val args = mutableListOf<Array<Double>>()

        // The seed is the product of four digest entries, so one task always produces the same
        // argument sets.
        val random =
            Random(task.digest[11] * task.digest[12] * task.digest[13] * task.digest[14])
        for (i in -1..floatTask.cnt) {
            val defs = floatTask.defValues.toTypedArray()
            if (i >= 0) {
                // Each pass overrides only default i, with a value from 0.00 to 19.99 passed by
                // name, so every parameter is tested on its own.
                defs[i] = random.nextInt(2000) / 100.0
                taskArgs += "x$i = ${defs[i]}"
            }
            args.add(defs)
        }

        val builder = StringBuilder()

        // These 101 sets give each parameter a value from about -7.85 to 7.85, so for cnt = 2
        // there are 1 + 3 + 101 = 105 calls.
        for (i in 0..100) {
            builder.clear()
            val nextSet = mutableListOf<Double>()
            for (j in 0..floatTask.cnt) {
                val value = (random.nextInt(2000) - 1000) / 127.34
                builder.append("x$j = ${value}, ")
                nextSet.add(value)
            }
            args.add(nextSet.toTypedArray())
            taskArgs += builder.toString()
        }

        val taskStr = prepareL2StringDescriptionUseCase(task)

        for (i in 0..args.size - 1) {
            try {
                // A result that is not a Double makes this cast throw, and the catch below reports
                // that as a failed call.
                val result: Double = engine.eval("dCalculate(" + taskArgs[i] + ")") as Double

                val test = calculateL2TaskUseCase(floatTask, args[i].toDoubleArray())

                // Results within 0.001 of the reference count as equal.
                if (abs(result - test) > 0.001) {
                    return TaskValidationResults.WrongResult(
                        "Не співпадають результати набору \"${taskArgs[i]}\", переві" +
                                "рте завдання ${taskStr.task2Text}",
                        test, result
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure of the defaults-only call means the function or a default is missing.
                if (taskArgs[i].isEmpty()) {
                    return TaskValidationResults.Fail(
                        "Не створена функція dCalculate() або не задані всі " +
                                "параметри за замовченням, перевірте завдання. ${taskStr.task2Text}"
                    )
                }
                return TaskValidationResults.Fail(
                    "Помилка виклику dCalculate(${taskArgs[i]}): ${e.message}, перевірте завдання. ${taskStr.task2Text}"
                )
            }
        }

        return TaskValidationResults.Success
    }
}

/*
 * Checks a script-side iCalculate() against CalculateL2TaskUseCase for one integer task, and
 * returns the first mismatch or call failure, or Success. Argument sets are built as two parallel
 * lists with matching indices: a text form that is spliced into the script call, and an Int array
 * for the reference calculation. The Random is seeded from four digest entries, so a given task
 * always yields the same sets.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.TaskL2
import com.selriria.ktest.TaskValidationResults
import javax.script.ScriptEngineManager
import kotlin.math.abs
import kotlin.random.Random

class ValidateL2IntTaskUseCase : ValidateL2UseCase {
  override fun invoke(task: TaskL2, seed: String): TaskValidationResults {
    val calculateL2TaskUseCase = CalculateL2TaskUseCase()
    val prepareL2StringDescriptionUseCase = PrepareL2StringDescriptionUseCase()
    val intTask = task.intTask
    val engine = ScriptEngineManager().getEngineByExtension("kts")

    val taskArgs = ArrayList<String>()
    val args = ArrayList<Array<Int>>()
    val random = Random(
      task.digest[11] *
          task.digest[12] *
          task.digest[13] *
          task.digest[14]
    )

    // This empty entry calls iCalculate() with defaults only; a failure there means the function
    // or a default is missing.
    taskArgs.add("")
    // For i = -1 the defaults go in unchanged and pair with the empty text entry. Each later i
    // overrides only parameter i, with a value in 0..1999.
    for (i in -1..intTask.cnt) {
      val defs = intTask.defValues.toTypedArray()
      if (i>=0) {
        defs[i] = random.nextInt(2000)
        taskArgs.add("x$i = ${defs[i]}")
      }
      args.add(defs)
    }
    val sb = StringBuilder()
    // These 101 extra sets (0..100 inclusive) give every parameter a value in -1000..999. The
    // trailing ", " stays in the call text.
    for (i in 0..100) {
      sb.clear()
      val vals = (0..intTask.cnt).map {
        val v = random.nextInt(2000) - 1000
        sb.append("x$it = $v, ")
        v
      }
      args.add(vals.toTypedArray())
      taskArgs.add(sb.toString())
    }

    val taskStr = prepareL2StringDescriptionUseCase(task)

    for (argId in 0..args.size - 1) {
      try {
        val fromCode: Double =
          engine.eval("iCalculate(${taskArgs[argId]})") as Double
        val calculated = calculateL2TaskUseCase(
          intTask,
          args[argId].map { it.toDouble() }.toDoubleArray()
        )
        // Results count as equal within 0.001, so small floating-point drift between the script
        // and the reference still passes.
        if (abs(fromCode - calculated) > 0.001) {
          return TaskValidationResults.WrongResult(
            "Не співпадають результати набору \"${taskArgs[argId]}\", перевірте завдання ${taskStr.task1Text}",
            calculated, fromCode
          )
        }
      } catch (err: Exception) {
        // An empty text entry marks the defaults-only call, so its failure gets the dedicated
        // message.
        if (taskArgs[argId].isEmpty()) {
          return TaskValidationResults.Fail(
            "Не створена функція iCalculate() " +
                "або не задані всі параметри за замовченням, перевірте завдання. ${taskStr.task1Text}"
          )
        }
        return TaskValidationResults.Fail(
          "Помилка виклику iCalculate(${taskArgs[argId]}): ${err.message}, перевірте завдання. ${taskStr.task1Text}"
        )
      }
    }
    return TaskValidationResults.Success
  }
}

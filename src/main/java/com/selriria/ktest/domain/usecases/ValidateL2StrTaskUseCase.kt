/*
 * Checks a script-side strCalculate() against CalculateL2StrTaskUseCase on pairs of random strings
 * over a five-letter alphabet, and compares the Int results exactly. Each pair is a generated
 * string and a copy with a few positions overwritten. The pairs reach the script through
 * globalStrArgs, and its results come back through globalStrRes, because the evaluated script
 * refers to these top-level lists by their full names. The seed comes from the task digest, so the
 * pairs repeat for the same task.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.TaskL2
import com.selriria.ktest.TaskValidationResults
import javax.script.ScriptEngineManager
import kotlin.random.Random

val globalStrArgs = mutableListOf<Pair<String, String>>()
val globalStrRes = mutableListOf<Int>()

class ValidateL2StrTaskUseCase : ValidateL2UseCase {
  override fun invoke(task: TaskL2, seed: String): TaskValidationResults {
    val calculateTaskUseCase = CalculateL2StrTaskUseCase()
    val engine = ScriptEngineManager().getEngineByExtension("kts")
    val random = Random(
      task.digest[11] *
          task.digest[12] *
          task.digest[13] *
          task.digest[14]
    )
    val alphabet = arrayOf('A', 'T', 'G', 'C', 'J')
    val alphabetLen = alphabet.size
    val blocks = ArrayList<String>()
    val cnt = 50
    val sb = StringBuilder()
    for (i in 0..5) {
      // nextInt(4, 6) gives 4 or 5, and doubling makes the length 8 or 10. The later loop gives
      // even lengths from 200 to 598.
      val len = random.nextInt(4, 6) shl 1

      sb.clear()
      for (j in 0..len - 1) {
        sb.append(alphabet[random.nextInt(alphabetLen)])
      }
      blocks.add(sb.toString())
    }

    for (i in 0..cnt - 1) {
      val len = random.nextInt(100, 300) shl 1
      sb.clear()
      for (j in 0..len - 1) {
        sb.append(alphabet[random.nextInt(alphabetLen)])
      }
      blocks.add(sb.toString())
    }

    val verify = blocks.map {
      val newString = StringBuilder(it)
      // The loop runs repl + 1 times, so a length-10 string gets 1 to 3 writes (repl is 0..2). A
      // write may pick the same letter, so the copy can equal the original.
      val repl = random.nextInt(0, (newString.length / 5) + 1)
      for (i in 0..repl) {
        val pos = random.nextInt(newString.length)
        newString.setCharAt(pos, alphabet[random.nextInt(alphabetLen)])
      }
      Pair(it, newString.toString())
    }
    // The shared lists are read and filled by the script, so drop results of earlier runs
    globalStrArgs.clear()
    globalStrRes.clear()
    globalStrArgs.addAll(verify)
    val distanceCalcOrig = verify.map {
      OrignalSolution(
        it.first, it.second,
        calculateTaskUseCase(task.stringTask, it.first, it.second)
      )
    }


    // The script maps the pairs in list order, so globalStrRes[i] lines up with
    // distanceCalcOrig[i].
    engine.eval(
      "val verify = com.selriria.ktest.domain.usecases.globalStrArgs\n" +
        "com.selriria.ktest.domain.usecases.globalStrRes.addAll(verify.map { strCalculate(it.first, it.second) })"
    )

    // A count mismatch means the script did not append one result per pair. It is thrown as an
    // IllegalStateException, not returned as a WrongResult.
    if (distanceCalcOrig.size != globalStrRes.size)
      error("distanceCalcOrig.size != globalStrRes.size")

    for (i in 0..distanceCalcOrig.size - 1) {
      if (distanceCalcOrig[i].distance != globalStrRes[i])
        return TaskValidationResults.WrongResult(
          "Wrong result on src=${distanceCalcOrig[i].src}, " +
              "verify=${distanceCalcOrig[i].verify}",
          distanceCalcOrig[i].distance.toDouble(),
          globalStrRes[i].toDouble()
        )
    }
    return TaskValidationResults.Success
  }
}

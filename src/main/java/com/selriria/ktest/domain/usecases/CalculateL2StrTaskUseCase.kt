package com.selriria.ktest.domain.usecases

import com.selriria.ktest.L2StringTaskMain
import com.selriria.ktest.L2StringTaskSub
import com.selriria.ktest.StringTask

/**
 * Counts weighted mismatches between two strings of the same length, using the task's main rule
 * and special rule.
 */
class CalculateL2StrTaskUseCase() {
    operator fun invoke(task: StringTask, src: String, verify: String): Int {
        // Odd lengths are rejected so the string splits into two equal halves for the half rules.
        if (src.length % 2 != 0)
            throw IllegalArgumentException("String length isn't even ${src.length}")
        if (src.length != verify.length)
            throw IllegalArgumentException("Argument size not equals")

        var diff : Int = 0
        val lastChar = src.length-1
        // For length 6 this is 3, so positions 0–2 are the first half and 3–5 the second.
        val halfPosition = src.length / 2

        for(pos in 0..lastChar) {
            val srcCh = src.get(pos)
            val verifyCh = verify.get(pos)

            // Пропуск букв, не удовлетворяющих первому признаку
            if (task.mainRule == L2StringTaskMain.EVEN && pos % 2 == 1) continue
            // The AC and TC rules check only the source character, never the verified one.
            if (task.mainRule == L2StringTaskMain.ODD && pos % 2 == 0) continue
            if (task.mainRule == L2StringTaskMain.ONLY_AC && !"AC".contains(srcCh)) continue
            if (task.mainRule == L2StringTaskMain.ONLY_TC && !"TC".contains(srcCh)) continue

            // Пропуск букв, не удовлетворяющих второму признаку
            if (srcCh == verifyCh) continue

            // Особые правила
            if (task.subRule == L2StringTaskSub.TJsame && "TJ".contains(srcCh) && "TJ".contains(verifyCh)) { continue}

            // «Особое правило»: нуклеотиды T и C (одновременно) засчитываются как разница на 2
            if (task.subRule == L2StringTaskSub.CTx2 && "CT".contains(srcCh) && "CT".contains(verifyCh)) diff++

            // «Особое правило»: нуклеотиды C и G (одновременно) засчитываются как разница на 2
            if (task.subRule == L2StringTaskSub.CGx2 && "GC".contains(srcCh) && "GC".contains(verifyCh)) diff++

            // «Особое правило»: положение нуклеотида, отличающегося в первой половине последовательности,
            // засчитывается как разница на 2
            if (task.subRule == L2StringTaskSub.FIRST_HALFx2 && pos < halfPosition) diff++

            // «Особое правило»: положение нуклеотида, отличающегося во второй половине последовательности,
            // засчитывается как разница на 2
            if (task.subRule == L2StringTaskSub.SECOND_HALFx2 && pos >= halfPosition) diff++

            diff++
        }

        // Each counted mismatch adds 1, or 2 when one of the x2 rules also matches it.
        return diff
    }
}

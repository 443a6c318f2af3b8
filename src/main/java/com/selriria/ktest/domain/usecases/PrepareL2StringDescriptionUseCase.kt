/*
 * Turns a TaskL2 into the Ukrainian assignment text that students follow, returned as an
 * L1TaskString of seven parts. The argument lists for iCalculate and dCalculate come from each
 * sub-task's count and default values. Their formulas come from prepareLatexDescription with the
 * prefix x. The strCalculate rules come from the string task's two enums.
 */
package com.selriria.ktest.domain.usecases

import com.selriria.ktest.L2StringTaskMain
import com.selriria.ktest.L2StringTaskSub
import com.selriria.ktest.TaskL2
import com.selriria.ktest.string.prepareLatexDescription

class PrepareL2StringDescriptionUseCase {
    operator fun invoke(task: TaskL2): L1TaskString {
        val input0 =
            "Відредагуйте файл Main.kt, та додайте\n" +
                    "1) функцію iCalculate() : Double яка отримує наступні аргументи:\n"
        val input1 = buildString {
            // The range is inclusive, so cnt = 2 lists x0, x1 and x2, and defValues must hold at
            // least cnt + 1 entries or indexing throws.
            for (i in 0..task.intTask.cnt) {
                append("   - x$i типу int зі значенням за замовчуванням " + task.intTask.defValues[i] + "\n")
            }
        }
        val input2 =
            "iCalculate() = ${task.intTask.prepareLatexDescription("x")}"
        val input3 = buildString {
            append("2) додайте функцію dCalculate() : Double яка отримує наступні аргументи:\n")
            // The same inclusive range applies, so the Double defaults also need cnt + 1 entries.
            for (i in 0..task.doubleTask.cnt) {
                append("   - x$i типу Double зі значенням за замовчуванням " + task.doubleTask.defValues[i] + "\n")
            }
        }

        val input4 =
            "dCalculate() = ${task.doubleTask.prepareLatexDescription("x")}"
        val input5 = buildString {
            append("3) додайте функцію strCalculate() : Int яка отримує наступні аргументи:\n")
            append("x0 та x1 типу String та однакової парної довжини, які містять символи A,T,G,C,J\n")
            append("Ця функція повинна розрахувати різницю між x0 та x1 за наступними правилами:\n")
            append("-потрібно порівняти ")
            append(
                when (task.stringTask.mainRule) {
                    L2StringTaskMain.ODD -> "непарні символи у рядках x0 та x1"
                    L2StringTaskMain.EVEN -> "парні символи у рядках x0 та x1"
                    L2StringTaskMain.ONLY_AC -> "лише символи, які мають значення A та C у рядку x0, з відповідними їм у рядку x1"
                    L2StringTaskMain.ONLY_TC -> "лише символи, які мають значення T та C у рядку x0, з відповідними їм у рядку x1"
                }
            )
            append(" та порахувати число неспівпадінь\n")
            append("-якщо символи, що порівнюються, ")
            append(
                when (task.stringTask.subRule) {
                    L2StringTaskSub.CGx2 -> "мають значення C та G, то це вважається подвійна різниця, тобто до результату додається не 1, а 2"
                    L2StringTaskSub.CTx2 -> "мають значення C та T,  то це вважається подвійна різниця, тобто до результату додається не 1, а 2"
                    L2StringTaskSub.FIRST_HALFx2 -> "належать до першої половини рядка, то на кожний такий символ при неспівпадінні додаємо до результату не 1, а 2"
                    L2StringTaskSub.SECOND_HALFx2 -> "належать до другої половини рядка, то на кожний такий символ при неспівпадінні додаємо до результату не 1, а 2"
                    L2StringTaskSub.TJsame -> "мають значення T та J, то вважаємо їх однаковими"
                }
            )
        }

        // The parts are ordered as: the iCalculate heading with its arguments, a connective, the
        // iCalculate formula, the dCalculate heading with its arguments, a connective, the
        // dCalculate formula, and then the string rules.
        return L1TaskString(
            input0 + input1,
            "та розраховує:",
            input2,
            input3,
            "та розраховує:",
            input4,
            input5
        )
    }
}

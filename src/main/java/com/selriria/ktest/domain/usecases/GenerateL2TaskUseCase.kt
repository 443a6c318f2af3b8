package com.selriria.ktest.domain.usecases

import com.selriria.ktest.BaseTask
import com.selriria.ktest.L2StringTaskMain
import com.selriria.ktest.L2StringTaskSub
import com.selriria.ktest.MainFunctions
import com.selriria.ktest.StringTask
import com.selriria.ktest.SubFunctions
import com.selriria.ktest.TaskL2

import java.nio.charset.Charset
import java.security.MessageDigest

import kotlin.math.abs

class GenerateL2TaskUseCase() {
    operator fun invoke(seedStr: String): TaskL2 {
        // An empty surname is rejected, and the same surname always gives the same MD5 digest and
        // so the same task.
        if (seedStr.isEmpty()) throw IllegalStateException("Surname should not be empty")
        val seed = seedStr.toByteArray(Charset.forName("UTF-8"))
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(seed)
        return prepareTask(digest)
    }

    /**
     * Maps a byte into [min, max), where abs gives 0..128. For example, b = -7, min 2, max 5 gives
     * 7 % 3 + 2 = 3. Requires max > min.
     */
    private fun type(b: Byte, min : Int = 0, max: Int): Int {
        val i : Int = abs(b.toInt())
        val r = i % (max-min)
        return r + min
    }

    private fun prepareTask(digest: ByteArray): TaskL2 {

        // Интегр. преобразование для исходных целых чисел
// Определяем количество и набор параметров
        val c1 = type(digest[0],2, 5)
        val int64 = mutableListOf <Int> ()
        // The range is inclusive and c1 is 2..4, so 3 to 5 bytes are taken, all within the 16-byte
        // digest.
        for (i in (0..c1)) {
            int64.add(digest[i].toInt())
        }

        // Тип преобразования для интегральной функции
        val ft1 = MainFunctions.values().get(type(digest[1],0, MainFunctions.values().size))

// Тип подфункции для исходной задачи 1
        val fnc1 = SubFunctions.values().get(type(digest[2],0, SubFunctions.values().size))

        val integerTask = BaseTask(c1, int64, ft1, fnc1, digest, "")

        // Интегр. преобразование для исходных вещественных чисел
// Определяем количество и набор параметров
        val c2 = type(digest[5],2, 5)
        val float64 = mutableListOf<Double>()
        for (i in (0..c2)) {
            // Reads bytes 5..9 and 10..14. The product is an Int, so 12 * -5 / 100 gives -0.6.
            val d : Double = (digest[5 + i] * digest[10 + i]).toDouble() / 100
            float64. add(d)
        }
// Тип преобразования для интегральной функции
        val ft2 = MainFunctions.values().get(type(digest[6],0, MainFunctions.values().size))

// Тип подфункции для исходной задачи 2
        val fnc2 = SubFunctions.values().get(type(digest[7],5, SubFunctions.values().size))

        // fnc2 is drawn only from SubFunctions entries at index 5 and above, so that enum needs
        // more than 5 entries.
        val realTask = BaseTask(c2, float64, ft2, fnc2, digest, "")


        // Строковая задача
        val sr1 = L2StringTaskMain.values().get( type(digest[8],0, L2StringTaskMain.values().size) )
        val sr2 = L2StringTaskSub.values().get( type(digest[9],0, L2StringTaskSub.values().size) )
// Если первое правило подразумевает только 2 типа нуклеотидов,
// то особенным для T и C больше не является
        val sr3 = if ((sr1 == L2StringTaskMain.ONLY_AC) && (sr2 == L2StringTaskSub.TJsame)) L2StringTaskSub.CTx2 else sr2

        val refDNK = StringTask(sr1, sr3)

        return TaskL2(digest, integerTask, realTask, refDNK)
    }
}

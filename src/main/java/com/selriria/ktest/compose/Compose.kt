/*
 * Opens a desktop Compose window showing lab tasks from a TestViewModel built from the seed. The
 * window shows either a seed-needed message with an image, or three task texts where the first two
 * are each followed by a LaTeX formula. Each formula is rendered by JLaTeXMath into a Swing label
 * inside a SwingPanel. The rendered icons are cached in top-level vars, so each is built only once
 * per process. Closing the window calls exitApplication, while the end button calls
 * System.exit(0).
 */
package com.selriria.ktest.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.awt.SwingPanel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

import com.selriria.ktest.compose.viewmodel.TestViewModel

import java.awt.Color as AwtColor

import javax.swing.BoxLayout
import javax.swing.JLabel
import javax.swing.JPanel

import org.scilab.forge.jlatexmath.TeXFormula
import org.scilab.forge.jlatexmath.TeXIcon

/**
 * Top-level, so the icon survives recomposition and is built only on the first factory call. It is
 * never reset, so a later change to task1Formula is not shown.
 */
var tiIcon : TeXIcon? = null
/**
 * Cache for the second formula icon, filled from task2Formula on the first factory call of the
 * second SwingPanel. Like tiIcon, it is never reset, so a later change to task2Formula is not
 * shown.
 */
var tiIcon2 : TeXIcon? = null

val textButtonTestEnd = "Завершити"

/**
 * The seed goes only to the TestViewModel constructor. labNumber is checked inside the application
 * content, so the check runs when that content is composed: 1 throws and 2 proceeds.
 */
fun startTestUi(seed : String, labNumber: Int) {
    application {
        if (labNumber < 2) throw IllegalStateException("Виправьте номер лаболаторної роботи в файлі build.gradle.kts, змінна val labNumber.")
        // remember keeps one view model across recompositions, so it is constructed from the seed
        // only once.
        val vm = remember { TestViewModel(seed) }
        // The value is read at each use rather than copied once, so each branch and text sees the
        // current state object.
        val viewState = vm.viewState
        val state = rememberWindowState(width = 1080.dp, height = 670.dp)
        Window(
            onCloseRequest = ::exitApplication,
            state = state,
            title = "Завдання на лаболаторну роботу"
        ) {
            MaterialTheme {
                Column(modifier = Modifier.fillMaxSize().padding(horizontal = 34.dp, vertical = 12.dp), Arrangement.spacedBy(5.dp), Alignment.Start) {
                    // This flag picks the whole content: either the seed message and image, or the
                    // three tasks and their formulas.
                    if (viewState.value.seedNeeded) {
                        Text(
                            text = viewState.value.seedNeededText, fontSize = FontTypes.font17
                        )
                        verticalSpring(0.1f)
                        // weight(1f) gives the image the column height left after the text and
                        // spacing, and FillWidth scales it to the column width.
                        Image(
                            painter = painterResource("edit_seed_fnc.png"), contentDescription = "",
                            contentScale = ContentScale.FillWidth, modifier = Modifier.weight(1f).fillMaxWidth()
                        )
                    } else {
                        Text(
                            text = viewState.value.task1Text, fontSize = FontTypes.font17
                        )
                        SwingPanel(
                            background = Color.Green,
                            factory = {
                                if (tiIcon == null) {
                                    // task1Formula is read only here, before tiIcon is set.
                                    val formula = TeXFormula(viewState.value.task1Formula)
                                    // Style 0 and size 30f produce an icon that the JLabel shows
                                    // at its natural size. The panel is fixed at 55.dp high.
                                    tiIcon = formula.createTeXIcon(0, 30f)
                                }
                                val p = JPanel()
                                p.setBackground(AwtColor.WHITE)
                                p.setLayout(BoxLayout(p, BoxLayout.Y_AXIS))
                                val l = JLabel()
                                l.setIcon(tiIcon)
                                p.add(l)
                                return@SwingPanel p
                            },
                            modifier = Modifier.fillMaxWidth().height(55.dp)
                        )
                        Text(
                            text = viewState.value.task2Text, fontSize = FontTypes.font17
                        )
                        SwingPanel(
                            background = Color.White,
                            factory = {
                                if (tiIcon2 == null) {
                                    // task2Formula is read only here, before tiIcon2 is set.
                                    val formula = TeXFormula(viewState.value.task2Formula)
                                    tiIcon2 = formula.createTeXIcon(0, 30f)
                                }
                                val p = JPanel()
                                p.setBackground(AwtColor.WHITE)
                                p.setLayout(BoxLayout(p, BoxLayout.Y_AXIS))
                                val l = JLabel()
                                l.setIcon(tiIcon2)
                                p.add(l)
                                return@SwingPanel p
                            },
                            modifier = Modifier.fillMaxWidth().height(55.dp)
                        )
                        Text(
                            text = viewState.value.task3Text, fontSize = FontTypes.font17
                        )
                    }
                    verticalSpring(0.1f)
                    // System.exit(0) stops the JVM at once, unlike onCloseRequest, which goes
                    // through exitApplication.
                    Button(onClick = {
                        System.exit(0)
                    }, content = { Text(text = textButtonTestEnd) }, modifier = Modifier.align(Alignment.End))
                }
            }
        }
    }
}

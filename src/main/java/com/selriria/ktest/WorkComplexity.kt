/*
 * Three complexity levels whose ordinals 0 to 2 follow declaration order, from ImTooYoungToDie to
 * Nightmare.
 */
package com.selriria.ktest

enum class WorkComplexity {
    ImTooYoungToDie,
    HurtMePlenty,
    Nightmare
}

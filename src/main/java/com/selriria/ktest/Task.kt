/*
 * Open, empty base class that StringTask and TaskL2 extend, giving them a common type.
 */
package com.selriria.ktest

open class Task

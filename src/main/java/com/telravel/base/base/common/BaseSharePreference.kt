/*
 * Java classes of Kotlin's basic types (primitive ones, except String), which BasePreference's get
 * compares to pick a SharedPreferences getter.
 */
package com.telravel.base.base.common

val StringClass = String::class.java
val BooleanClass = Boolean::class.java
val ByteClass = Byte::class.java
val CharClass = Char::class.java
val ShortClass = Short::class.java
val IntClass = Int::class.java
val LongClass = Long::class.java
val FloatClass = Float::class.java
val DoubleClass = Double::class.java

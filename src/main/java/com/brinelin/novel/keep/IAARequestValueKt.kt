/*
 * Defines the two object-type codes, which Java code reaches through the IAARequestValueKt class.
 */
@file:JvmName("IAARequestValueKt")

package com.brinelin.novel.keep

const val OBJ_SKU = 1

const val OBJ_AD = 2

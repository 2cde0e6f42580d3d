/*
 * Holds one int constant, key, set to 0, and declares nothing else.
 */
package com.quadetor.read.viewmodel.attr;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ReaderDefaultAttrViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}

/*
 * Holds a single int constant, key, fixed at 0; the class has no other members.
 */
package com.quadetor.read.viewmodel.read;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReadingAutoChapterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}

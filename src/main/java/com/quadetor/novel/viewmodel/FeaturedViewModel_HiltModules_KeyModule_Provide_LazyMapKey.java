/*
 * Holds one int constant whose field name spells FeaturedViewModel's fully qualified name,
 * matching the KeyModule class key.
 */
package com.quadetor.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeaturedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int com_quadetor_novel_viewmodel_FeaturedViewModel = 0;
}

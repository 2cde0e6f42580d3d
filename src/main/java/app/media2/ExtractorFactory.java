/*
 * Implements the y.a_2 factory over a captured loader. Each createProgressiveMediaExtractor call
 * asks a0_2.b_2 for an extractor, through a for type 0 and through b for any other type.
 */
package app.media2;

import io.oblatec.internal.a0.a0_2;
import io.oblatec.internal.a0.y;
import io.oblatec.internal.g.l;

public final class ExtractorFactory implements y.a_2 {
  public final int type;
  public final l loader;

  public ExtractorFactory(l loader, int type) {
    this.type = type;
    this.loader = loader;
  }

  @Override
  public final y createProgressiveMediaExtractor() {
    switch (type) {
      case 0:
        return a0_2.b_2.a(loader);
      default:
        return a0_2.b_2.b(loader);
    }
  }

}

/*
 * Defers one action on a z extractor. Run calls its instance method j when type is 0, and
 * otherwise passes it to the static z.g.
 */
package app.media2;

import io.oblatec.internal.a0.z;

public final class ExtractorTask implements Runnable {
  public final int type;
  public final z extractor;

  public ExtractorTask(z extractor, int type) {
    this.type = type;
    this.extractor = extractor;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        extractor.j();
        break;
      default:
        z.g(extractor);
        break;
    }
  }

}

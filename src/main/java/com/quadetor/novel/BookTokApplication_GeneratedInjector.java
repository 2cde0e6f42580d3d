/*
 * Hilt entry point installed in the singleton component, through which the application instance
 * gets its members injected.
 */
package com.quadetor.novel;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BookTokApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface BookTokApplication_GeneratedInjector {
  void injectBookTokApplication(BookTokApplication bookTokApplication);
}

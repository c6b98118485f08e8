/*
 * Produces the Logger binding by handing a LogFileTree and an AnalyticsLogTree to
 * AppModule.provideLogger. get() and provide() are identical entry points that both call
 * provideFromProvider with the stored providers. That method resolves the trees and passes them to
 * provideValue, which invokes the module and null-checks the result. The factory keeps only the
 * module and the two providers, all fixed at construction.
 */
package com.velleza.android.di.providers;

import com.velleza.android.kotlin.common.logging.Logger;
import com.velleza.android.logging.AnalyticsLogTree;
import com.velleza.android.logging.LogFileTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the Logger binding, built from the file log tree and the analytics log tree.
 */
public final class LoggerFactory implements Factory<Logger> {
  private final AppModule module;

  /**
   * Supplies the tree passed as appFileTree to provideLogger, and it is the first dependency
   * resolved.
   */
  private final Provider<LogFileTree> logFileTreeProvider;

  /**
   * Supplies the analyticsTree argument of provideLogger.
   */
  private final Provider<AnalyticsLogTree> analyticsLogTreeProvider;

  public LoggerFactory(AppModule module, Provider<LogFileTree> logFileTreeProvider,
      Provider<AnalyticsLogTree> analyticsLogTreeProvider) {
    this.module = module;
    this.logFileTreeProvider = logFileTreeProvider;
    this.analyticsLogTreeProvider = analyticsLogTreeProvider;
  }

  /**
   * Queries both tree providers on every call, with no caching in this factory.
   */
  @Override
  public Logger get() {
    return provideFromProvider(module, logFileTreeProvider, analyticsLogTreeProvider);
  }

  public Logger provide() {
    return provideFromProvider(module, logFileTreeProvider, analyticsLogTreeProvider);
  }

  /**
   * The file tree is resolved before the analytics tree, in argument order; if the first throws,
   * the second is never requested.
   */
  public static Logger provideFromProvider(AppModule module, Provider<LogFileTree> logFileTreeProvider,
      Provider<AnalyticsLogTree> analyticsLogTreeProvider) {
    return provideValue(module, logFileTreeProvider.get(), analyticsLogTreeProvider.get());
  }

  /**
   * Static counterpart to the constructor. It stores the providers without calling them, so no
   * tree is created until get() or provide() runs.
   */
  public static LoggerFactory create(AppModule module,
      Provider<LogFileTree> logFileTreeProvider, Provider<AnalyticsLogTree> analyticsLogTreeProvider) {
    return new LoggerFactory(module, logFileTreeProvider, analyticsLogTreeProvider);
  }

  /**
   * The module must not return null; checkNotNull turns a null result into a NullPointerException.
   */
  public static Logger provideValue(AppModule module, LogFileTree appFileTree,
      AnalyticsLogTree analyticsTree) {
    return Preconditions.checkNotNull(module.provideLogger(appFileTree, analyticsTree), "Cannot return null from a non-@Nullable @Provides method");
  }
}

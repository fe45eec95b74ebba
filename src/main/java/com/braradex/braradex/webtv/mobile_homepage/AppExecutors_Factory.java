/*
 * Supplies AppExecutors to Dagger: create returns one shared factory, and each get builds a new
 * AppExecutors with its default executors.
 */
package com.braradex.braradex.webtv.mobile_homepage;

import dagger.internal.Factory;

public final class AppExecutors_Factory implements Factory<AppExecutors> {
  private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

  @Override
  public AppExecutors get() {
    return newInstance();
  }

  public static AppExecutors_Factory create() {
    return INSTANCE;
  }

  public static AppExecutors newInstance() {
    return new AppExecutors();
  }
}

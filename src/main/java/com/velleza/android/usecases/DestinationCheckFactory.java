/*
 * Builds DestinationCheck for dependency injection, either from a Provider of UserRepository or
 * from a repository passed in directly. get() resolves the Provider on each call and returns a new
 * instance each time. The constructor is package-private, so these public methods let outside code
 * create one.
 */
package com.velleza.android.usecases;

import com.velleza.android.kotlin.common.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DestinationCheckFactory implements Factory<DestinationCheck> {
  private Provider<UserRepository> sessionProvider;

  public DestinationCheckFactory(Provider<UserRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DestinationCheck get() {  
    return provideInstance(sessionProvider);  }

  public static DestinationCheck provideInstance(Provider<UserRepository> sessionProvider) {  
    return new DestinationCheck(sessionProvider.get());
  }

  public static DestinationCheck newDestinationCheck(UserRepository sessionStore) {  
    return new DestinationCheck(sessionStore);
  }
}

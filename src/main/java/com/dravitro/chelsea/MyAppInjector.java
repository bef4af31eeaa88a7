/*
 * Declares the injection entry that HiltApplicationBase calls for MyApp.
 */
package com.dravitro.chelsea;

public interface MyAppInjector {
  void injectApp(MyApp theApp);
}

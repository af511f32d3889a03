/*
 * A test runner that starts from Robolectric's default class-loading configuration and changes
 * only which classes the sandbox loads itself. Every test class in this document runs with it.
 */
package com.example.videom;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, loading the app's sun.bob.dndgridview classes into its Android sandbox: it leaves
 * every "sun." class to the JVM, where DNDGridView would extend no sandboxed GridView.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The builder is seeded from the default configuration, so every rule except shouldAcquire
        // stays as Robolectric sets it.
        InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        // The lists of instrumented packages and classes are handed over as new copies rather than
        // the builder's own lists.
        return new InstrumentationConfiguration(config.classNameTranslations, config.interceptedMethods,
                new ArrayList<String>(config.instrumentedPackages), new ArrayList<String>(config.instrumentedClasses),
                config.classesToNotAcquire, config.packagesToNotAcquire, config.classesToNotInstrument,
                config.packagesToNotInstrument, config.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                // A class under "sun.bob." is loaded by the sandbox even though the default rules
                // leave "sun." classes to the JVM; every other name keeps the default answer.
                return name.startsWith("sun.bob.") || super.shouldAcquire(name);
            }
        };
    }
}

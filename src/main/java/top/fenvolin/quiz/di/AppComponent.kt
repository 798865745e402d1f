package top.fenvolin.quiz.di

import android.app.Application

import dagger.android.AndroidInjector

import dagger.android.support.DaggerApplication

import top.fenvolin.quiz.App

/**
 * The main injector for the application.
 * It is created through [Builder], which takes the application instance.
 */
interface AppComponent : AndroidInjector<DaggerApplication> {

    /**
     * build() creates the component from the application passed to application() beforehand.
     */
    interface Builder {
        // Hands the application instance to the component.
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    /**
     * App is nullable here, so callers may pass null.
     */
    fun inject(app: App?)
}

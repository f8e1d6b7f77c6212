package ru.evtatia.sdk.auth.password.finish.di

/** A module of the payment component, as the component names it. */
class PasswordFinishModule

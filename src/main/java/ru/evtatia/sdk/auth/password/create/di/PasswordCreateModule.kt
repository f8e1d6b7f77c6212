package ru.evtatia.sdk.auth.password.create.di

/** A module of the payment component, as the component names it. */
class PasswordCreateModule

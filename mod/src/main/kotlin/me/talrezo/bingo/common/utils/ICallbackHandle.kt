/*
 * Empty marker interface; IReturnEventListener returns it from callback registration and takes it
 * back in unregister.
 */
package me.talrezo.bingo.common.utils

interface ICallbackHandle

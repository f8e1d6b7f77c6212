/*
 * Opens the help URL in an external viewer when a help event arrives. If no activity can handle
 * the intent, it shows a browser-not-found message through showMessage instead.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import B5.H_2

import Eb.b_2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import da.l

import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpEvent

internal suspend fun openHelpLink(
    event: ConfirmationHelpEvent?,
    context: Context,
    showMessage: l,
) {
    when (event) {
        is ConfirmationHelpEvent -> try {
            // ACTION_VIEW with the URL as data lets the system choose which app handles it.
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(SessionCheck.HELP_URL) }
            context.startActivity(intent, null)
        } catch (ex: ActivityNotFoundException) {
            // No app can open the link, so tell the user instead
            showMessage.z(b_2(context.getString(R.string.evtatia_two_fa_error_browser_not_found)))
        }
        // A null event raises H_2 rather than being silently ignored.
        null -> throw H_2()
    }
}

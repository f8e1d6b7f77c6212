/*
 * Dialog button handler that closes the dialog, cancels the owner's swipe helper and sends a
 * DeleteOptionAction built from the option's id and type to the owner's view model.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import android.content.DialogInterface;

import ru.evtatia.sdk.kassa.payments.ui.swipe.SwipeItemHelper;

public final class DeleteOptionClickListener implements DialogInterface.OnClickListener {
    public final OptionListFragment owner;
    public final OptionItem option;

    public DeleteOptionClickListener(OptionListFragment owner, OptionItem option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        DeleteOptionAction deleteOptionAction = new DeleteOptionAction(this.option.id, this.option.type);
        // The swipe helper is cancelled before the action is passed to e, and both are fetched
        // through getValue on the owner's fields.
        OptionListFragment optionListFragment = this.owner;
        ((SwipeItemHelper) optionListFragment.swipeItemHelper.getValue()).forceCancel();
        ((viewmodel.RuntimeViewModel) optionListFragment.viewModel.getValue()).e(deleteOptionAction);
    }
}

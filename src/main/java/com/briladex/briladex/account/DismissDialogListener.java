/*
 * Dialog button handler, built with its ProductDetailPage owner, that dismisses the dialog
 * whichever button was pressed.
 */
package com.briladex.briladex.account;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
    final ProductDetailPage owner;

    DismissDialogListener(ProductDetailPage paramProductDetailPage)
    {
        this.owner = paramProductDetailPage;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}

/*
 * Loads a contact's photo as a Bitmap by building the contact's content URI from its id and
 * decoding the provider's photo stream.
 */
package com.briladex.briladex.widge;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

/**
 * The photo of a contact, or null when it has none.
 */
public class ContactImageSource implements ImageSource {
	private final long contactId;

	public ContactImageSource(long contactId) {
		this.contactId = contactId;
	}

	@Override
	public Bitmap getBitmap(Context context) {
		Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
		InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
				context.getContentResolver(), uri);
		// The provider gives no stream when the contact has no photo; otherwise the stream is
		// decoded at full size with default options.
		return in == null ? null : BitmapFactory.decodeStream(in);
	}
}

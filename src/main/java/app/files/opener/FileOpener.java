package app.files.opener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.List;
import java.util.Locale;

import androidx.core.content.FileProvider;
import app.common.StringDecoder;
import app.ui.base.ColorIds;

public class FileOpener
{
	// Runs the string decoder when the class is loaded
	static
	{
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
	}

	/**
	 * Opens a given {@link File} with the defined <code>context</code>.
	 *
	 * @param context
	 *            the used {@link Context}
	 * @param file
	 *            the given {@link File} to open
	 */
	public static void openFile(final Context context, final File file)
	{
		try
		{
			// An intent is used to send information to the Android system
			// about what we want to do
			final Intent intent = new Intent(StringDecoder.decode(""));

			// If calling from outside an Activity we need to set the new
			// task
			// flag
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// Get the MIME type for this file
			final String mimeType = getExtension(file);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				// Hand the file over through a content URI
				final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""),
						file);
				intent.setDataAndType(fileUri, mimeType);

				// FLAG_GRANT_READ_URI_PERMISSION flag will grant the
				// permission to read from the URI to the target Activity (app)
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			else
			{
				intent.setDataAndType(Uri.fromFile(file), mimeType);
			}

			final List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(intent, 0);

			if (availableActivities.isEmpty())
			{
				try
				{
					openFileFallback(context, file);
				}
				catch (final Exception exception)
				{
					ToastDisplay.showResource(context, ColorIds.colorId1, android.widget.Toast.LENGTH_LONG);
				}
			}
			else
			{
				context.startActivity(intent);
			}
		}
		catch (final Throwable exception)
		{
			ToastDisplay.showResource(context, ColorIds.colorId1, android.widget.Toast.LENGTH_LONG);
		}
	}

	public static String extractFileName(final Context context, final String fileUri)
	{
		final String cleaned = fileUri.replace(StringDecoder.decode(""), "");
		final String[] pathItems = cleaned.split(StringDecoder.decode(""));

		return pathItems.length >= 1 ? pathItems[pathItems.length - 1] : "";
	}

	/**
	 * Used when no activity handles the intent built by {@link #openFile(Context, File)}.
	 */
	public static void openFileFallback(final Context context, final File file)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			openFileByProvider(context, file);
		}
		else
		{
			final Intent intent = new Intent(StringDecoder.decode(""));
			intent.setDataAndType(Uri.parse(StringDecoder.decode("") + file.getPath()), StringDecoder.decode(""));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(intent);
		}
	}

	/**
	 * 파일 확장자로 MIME 타입을 찾아내는 함수
	 */
	public static String getFileExtension(final Context context, final Uri uri)
	{
		String fileExtension = StringDecoder.decode("");
		final String fileName = extractFileName(context, uri.toString());

		final int strPosition = fileName.lastIndexOf('.');
		if (strPosition > 0)
		{
			final String charStart = fileName.substring(strPosition + 1);
			final String extension = charStart.toLowerCase(Locale.US);
			if (!TextUtils.isEmpty(extension))
			{
				final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				fileExtension = mimeTypeMap.getMimeTypeFromExtension(extension);
			}
		}
		return fileExtension;
	}

	/**
	 * 파일 확장자로 MIME 타입을 찾아내는 함수
	 */
	public static String getExtension(final File file)
	{
		String fileExtension = StringDecoder.decode("");
		final String fileName = file.getName();

		// look for last '.'
		final int strPosition = fileName.lastIndexOf('.');
		if (strPosition > 0)
		{
			final String charStart = fileName.substring(strPosition + 1);
			final String extension = charStart.toLowerCase(Locale.US);

			if (!TextUtils.isEmpty(extension))
			{
				final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
				fileExtension = mimeTypeMap.getMimeTypeFromExtension(extension);
			}
		}
		return fileExtension;
	}

	/**
	 * Opens the given {@link Uri}
	 */
	public static void openUri(final Context context, final Uri fileUri)
	{
		// An intent is used to send information to the Android system
		// about what we want to do
		final Intent intent = new Intent(StringDecoder.decode(""));

		// If calling from outside an Activity we need to set the new
		// task
		// flag
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Get the MIME type for this file
		final String mimeType = getFileExtension(context, fileUri);

		final int sdkVersion = Build.VERSION.SDK_INT;

		intent.setDataAndType(fileUri, mimeType);

		if (sdkVersion >= Build.VERSION_CODES.M)
		{
			// FLAG_GRANT_READ_URI_PERMISSION flag will grant the
			// permission to read from the URI to the target Activity (app)
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		final List<ResolveInfo> availableActivities = context.getPackageManager().queryIntentActivities(intent, 0);

		if (availableActivities.isEmpty())
		{
			try
			{
				intent.setDataAndType(fileUri, StringDecoder.decode(""));
				context.startActivity(intent);
			}
			catch (final Exception exception)
			{
				ToastDisplay.showResource(context, ColorIds.colorId1, android.widget.Toast.LENGTH_LONG);
			}
		}
		else
		{
			try
			{
				context.startActivity(intent);
			}
			catch (final Throwable exception)
			{
			}
		}
	}

	/**
	 * Opens the file through its content provider URI
	 */
	public static void openFileByProvider(final Context context, final File file)
	{
		final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), file);
		final Intent intent = new Intent(StringDecoder.decode(""));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(fileUri, StringDecoder.decode(""));
		context.startActivity(intent);
	}
}

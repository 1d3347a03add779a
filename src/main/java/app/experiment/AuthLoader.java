package app.experiment;

import android.content.Context;

import app.channel.CacheManager;
import app.config2.NetworkInfo;
import app.config2.NetworkType;
import app.core.SdkFacade;
import app.env.probe.device.DeviceFeatures;
import app.netmonitor.NetworkMonitor2;
import app.request.BufferRequest;

import kotlin.jvm.internal.Intrinsics;

import stream.FileItem;

import java.nio.ByteBuffer;

public final class AuthLoader extends BufferRequest {
	public int authState = -1;

	public AuthLoader(Context context) {
		super(context);
	}

	@Override
	public final Object parse(ByteBuffer buffer) {
		ConfigTable table = ConfigTable.getRootAs(buffer);
		table.getHeader();
		short status = table.getStatus();
		table.getReserved();
		int flags = table.getFlags();
		if (status != 0) {
			return -1;
		} else {
			for (int i = 0; i < flags; ++i) {
				PropertyItem entry = table.getEntry(i);
				String key = entry.getKey();
				if (!"auth_flag".equals(key)) {
					continue;
				}
				String value = entry.getValue();
				if ("1".equals(value)) {
					authState = 1;
					CacheManager.setAuthFlag(true);
				} else {
					authState = 0;
					CacheManager.setAuthFlag(false);
				}

				NetworkInfo netInfo = NetworkMonitor2.getCurrentNetInfo();
				if (netInfo != null && netInfo.getNetworkType() == NetworkType.WIFI) {
					if (SdkFacade.isReleaseMode()) {
						DeviceFeatures.setAndroidId(SdkFacade.getSdkId());
					}
				}

				NetworkMonitor2.stop();
				break;
			}

			return 0;
		}
	}

	@Override
	public final void handle(FileItem item) {
		if (item == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		item.readShort();
	}
}

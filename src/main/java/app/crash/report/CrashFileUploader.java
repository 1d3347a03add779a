package app.crash.report;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

public class CrashFileUploader extends BaseCrashHandler {
    public final Context context;

    public CrashFileUploader(Context context) {
        this.context = context;
    }

    @Override
    public void onCrash(CrashReport report, Thread crashedThread, Throwable reason) {
        File target = new File(context.getExternalCacheDir().getPath() + StringDecoder.decode(""));
        if (target.exists()) {
            invokeStatic(StringDecoder.decode(""));
            File[] files = target.listFiles();
            if (files != null) for (File file : files) {
                try {
                    String fileName = file.getName();
                    if (!fileName.startsWith(StringDecoder.decode(""))){
                        fileName = (StringDecoder.decode("")) + fileName;
                    }

                    report.getStorage().writeFile(fileName, file);
                    report.putEntry(StringDecoder.decode(""), CrashReport.CacheStrategy.FALLBACK);
                } catch (Throwable ex) {
                    //ignore
                }
            }
        }
    }

    public final void invokeStatic(String path){
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(""));
            Method method = targetClass.getMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            method.invoke(null, path);
        }catch (Exception e){
            //ignore
        }
    }
}

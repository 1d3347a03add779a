package app.module;

import android.content.Context;

import java.util.List;

import app.resources.base.BaseCrashHandler;
import app.validation.Validator;

/**
 * What the crash handler needs from the app that installs it: its context and identity, its
 * switches, and the collectors that fill in each crash report.
 */
public interface ModuleEnvironment {

    Context getAppContext();

    /** The process the handler is meant for; null for the running one. */
    String getDescription();

    /** The version the stored crashes are kept under. */
    String getKey();

    int getCount();

    String getModuleId();

    String getBuildCode();

    String getVersionName();

    /** Whether known crashes (accepted by the validator) are reported without a dialog. */
    boolean isEnabled();

    Validator getValidator();

    /** Whether the crash handler itself is wrapped by the validating handler. */
    boolean isWrapEnabled();

    Validator getWrapper();

    boolean isReportEnabled();

    boolean isShowDialog();

    List<BaseCrashHandler> getReporters();
}

package app.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

/**
 * Holds the {@link ComponentName} of {@link SystemJobService} for the application.
 */
public final class JobInfoConverter {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
        // Runs once at class load; the returned tag is discarded, so the call has no lasting
        // effect here.
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    /**
     * The {@link ComponentName} of the job service.
     */
    public final ComponentName component;

    /**
     * Constructs a converter.
     * @param context A context whose application context owns the component.
     */
    public JobInfoConverter(Context context) {
        // The application context is used so the component is not tied to a short-lived activity
        // context.
        Context applicationContext = context.getApplicationContext();
        // The ComponentName points to the service class managing jobs (SystemJobService).
        this.component = new ComponentName(applicationContext, SystemJobService.class);
    }

}

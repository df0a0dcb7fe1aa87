/*
 * Decides whether client uploads can be scheduled and schedules them as platform jobs, using the
 * host's context for the job id and service component. Eligibility depends only on whether a
 * JobScheduler has been assigned.
 */
package app.service;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.app.job.JobScheduler;

import com.google.android.gms.internal.measurement.zzgf;

/** Schedules measurement jobs (client uploads) with the platform's JobScheduler. */
public final class JobComponent extends HostComponent {
    public JobScheduler jobScheduler;

    public JobComponent(MeasurementHost host) {
        super(host);
    }

    /** Nothing to prepare here: the measurement start fills the component in and marks it initialized. */
    @Override
    public void initializeComponent() {
    }

    /** Client upload needs the platform's job scheduler. */
    public zzgf.zzo.zza getUploadEligibility() {
        // The answer follows only the field: a scheduler assigned later flips it to eligible.
        return jobScheduler != null ? zzgf.zzo.zza.CLIENT_UPLOAD_ELIGIBLE : zzgf.zzo.zza.CLIENT_UPLOAD_INELIGIBLE;
    }

    /**
     * Expects jobScheduler to be set, as getUploadEligibility reports.
     */
    public void scheduleUpload(long delayMillis) {
        MeasurementHost host = (MeasurementHost) value;
        // The job id is the package name's hash, so every upload job of the app shares one id and
        // a new schedule takes the place of a pending one; NETWORK_TYPE_ANY makes the job wait for
        // any connection.
        jobScheduler.schedule(new JobInfo.Builder(host.context.getPackageName().hashCode(),
                new ComponentName(host.context, "com.google.android.gms.measurement.AppMeasurementJobService"))
                .setMinimumLatency(delayMillis).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build());
    }
}

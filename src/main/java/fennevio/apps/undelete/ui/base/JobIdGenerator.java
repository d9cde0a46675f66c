/*
 * Hands out job ids from JobFragment's shared static counter and wraps to 0 once it passes
 * 16777215. Callers read nextId and then store the following value with setNextId.
 */
package fennevio.apps.undelete.ui.base;

public final class JobIdGenerator {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JobIdGenerator.class);

    private final void setCounter(int counter) {
        JobFragment.setJobCounter(counter);
    }

    private final int currentId() {
        // restart the ids once they grow past 24 bits
        if (JobFragment.getJobCounter() > 16777215) {
            JobFragment.setJobCounter(0);
        }

        return JobFragment.getJobCounter();
    }

    public static final int nextId(JobIdGenerator generator) {
        return generator.currentId();
    }

    public static final void setNextId(JobIdGenerator generator, int v) {
        generator.setCounter(v);
    }

    public static final JobIdGenerator create() {
        return new JobIdGenerator();
    }

    private JobIdGenerator() {
    }
}

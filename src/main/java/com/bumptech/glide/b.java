/*
 * Abstract type adding no members to the GlideExperiments.Experiment contract.
 */
package com.bumptech.glide;

public abstract class b implements GlideExperiments.Experiment {
}

package s5;

/**
 * Stand-in for a Play core internal asset module service interface; AppModules only checks and
 * casts to it.
 */
public interface w_2 {
}

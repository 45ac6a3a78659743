// Stand-in for the DateUtils library module: only its type is used here.
package b4a.example;

public class dateutils {
}

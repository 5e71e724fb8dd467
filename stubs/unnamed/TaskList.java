// Plain stand-in for the host game's AI task list: tasks run by priority.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskList
{
    private final List<Object[]> tasks = new ArrayList<>();

    public void a(int priority, Object task)
    {
        tasks.add(new Object[] {priority, task});
        tasks.sort(Comparator.comparingInt(entry -> (Integer)entry[0]));
    }

    /** Runs the tasks by priority until one of them acts. */
    void run()
    {
        for (Object[] entry : tasks)
        {
            if (((AiTask)entry[1]).tick()) return;
        }
    }
}

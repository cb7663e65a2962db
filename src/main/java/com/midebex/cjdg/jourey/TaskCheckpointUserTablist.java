/*
 * Fetches the tab list for a path and checkpoint and passes it to
 * ActivityCheckpointDetails.onTabBack. Unlike most sibling tasks, the constructor takes the
 * activity last, after the two ids.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoJouneyTab;

import java.util.List;

public class TaskCheckpointUserTablist extends
		BaseAsycTask<Void, Void, List<InfoJouneyTab>> {


	String pathId;

	ActivityCheckpointDetails act;

	String checkpointId;


	public TaskCheckpointUserTablist(String pathId, String checkpointId,
			ActivityCheckpointDetails act) {
		super();
		this.pathId = pathId;
		this.act = act;
		this.checkpointId = checkpointId;
	}

	@Override
	protected List<InfoJouneyTab> doInBackground(Void... params) {
		return HttpJourey.checkpoint_user_tablist(pathId, checkpointId);
	}

	@Override
	protected void onPostExecute(List<InfoJouneyTab> result) {
		super.onPostExecute(result);
		// The list is forwarded as returned, without a null or empty check.
		act.onTabBack(result);
	}
}

/*
 * Builds a fixed catalogue of three PK challenge kinds (daily, cumulative and consecutive-daily
 * completion), each with a type label and eight task names. The constructor creates the kinds in
 * that order and copies each label into pkTypeName, so index i of pkTypeName names the challenge
 * at index i of pkChallenges. getPkChallenge looks a kind up by a 1-based position.
 */
package com.midebex.cjdg.pkactivity;

import java.util.ArrayList;
import java.util.List;

public class PkOwnChallengeTaskInfo {
	List<PkChallenge> pkChallenges = new ArrayList<>();
	List<String> pkTypeName=new ArrayList<>();
	public PkOwnChallengeTaskInfo() {
		pkChallenges.add(new SingleFinishTask());
		pkChallenges.add(new AccumulativeTask());
		pkChallenges.add(new ContinuousTask());
		for (int i = 0; i < pkChallenges.size(); i++) {
			pkTypeName.add(pkChallenges.get(i).getTaskType());
		}
	}

	/**
	 * Each subclass's setTaskType and setTaskName run from this constructor, so taskType and
	 * taskName are set when construction ends. A field initializer for either in a subclass would
	 * run afterwards and replace the value.
	 */
	abstract class PkChallenge {
		String taskType;
		List<String> taskName;

		public PkChallenge() {
			setTaskType();
			setTaskName();
		}

		public abstract void setTaskType();
		public abstract void setTaskName();
		public abstract String getTaskType();

		public abstract List<String> getTaskName();
	}

	/**
	 * 每日完成任务
	 */
	class SingleFinishTask extends PkChallenge {

		@Override
		public void setTaskType() {
			taskType = "每日完成";
		}

		@Override
		public void setTaskName() {
			taskName = new ArrayList<>();
			taskName.add("业绩挑战(元)");
			taskName.add("业绩挑战(件)");
			taskName.add("业绩挑战(上报次数)");
			taskName.add("连带挑战");
			taskName.add("单日完成大单(元)");
			taskName.add("单日完成大单(件)");
			taskName.add("单日完成客单价");
			taskName.add("单日完成件单价");
		}

		@Override
		public String getTaskType() {
			return taskType;
		}

		@Override
		public List<String> getTaskName() {
			return taskName;
		}
	}

	/**
	 * 累计完成
	 */
	class AccumulativeTask extends PkChallenge {

		@Override
		public void setTaskType() {
			taskType = "累计完成";
		}

		@Override
		public void setTaskName() {
			taskName = new ArrayList<>();
			taskName.add("业绩挑战(元)");
			taskName.add("业绩挑战(件)");
			taskName.add("业绩挑战(上报次数)");
			taskName.add("连带挑战");
			taskName.add("累计完成大单(元)");
			taskName.add("累计完成大单(件)");
			taskName.add("累计完成客单价");
			taskName.add("累计完成件单价");
		}

		@Override
		public String getTaskType() {
			return taskType;
		}

		@Override
		public List<String> getTaskName() {
			return taskName;
		}
	}

	/**
	 * 连续完成
	 */
	class ContinuousTask extends PkChallenge {
		PkChallenge pkChallenge;

		public void setPkChallenge(PkChallenge pkChallenge) {
			this.pkChallenge = pkChallenge;
		}

		@Override
		public void setTaskType() {
			taskType = "连续每日完成";
		}

		@Override
		public void setTaskName() {
			taskName = new ArrayList<>();
			taskName.add("业绩挑战(元)");
			taskName.add("业绩挑战(件)");
			taskName.add("业绩挑战(上报次数)");
			taskName.add("连带挑战");
			taskName.add("连续每日完成大单（元）");
			taskName.add("连续每日完成大单（件）");
			taskName.add("连续每日完成客单价");
			taskName.add("连续每日完成件单价");
		}

		@Override
		public String getTaskType() {
			return taskType;
		}

		@Override
		public List<String> getTaskName() {
			return taskName;
		}

	}

	/**
	 * position counts from 1: position 1 gives the SingleFinishTask and 3 the ContinuousTask. With
	 * three entries, position 4 fails the size check (3 > 3 is false) and yields null.
	 */
	public PkChallenge getPkChallenge(int position) {
		if (pkChallenges.size() > position - 1) {
			return pkChallenges.get(position - 1);
		} else {
			return null;
		}
	}

	public List<String> getPkTypeName() {
		return pkTypeName;
	}

	public List<PkChallenge> getPkChallenges() {
		return pkChallenges;
	}
}

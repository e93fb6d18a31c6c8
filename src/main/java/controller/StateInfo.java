package controller;

public class StateInfo {
}
